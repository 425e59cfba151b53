grammar silver:core;

-- What a grammar's main takes and returns: main :: (IOVal<Integer> ::= [String] IOToken).
type IOToken foreign = "common.IOToken";

nonterminal IOVal<a>;

synthesized attribute io :: IOToken;
synthesized attribute iovalue<a> :: a;

attribute io occurs on IOVal<a>;
attribute iovalue<a> occurs on IOVal<a>;

abstract production ioval
top::IOVal<a> ::= i::IOToken v::a
{
  top.io = i;
  top.iovalue = v;
}

-- Prints s once the token i is demanded, and gives the token that follows.
function printT
IOToken ::= s::String i::IOToken
{
  return printT(s, i);
}

-- The IO monad: an action run on the token it is given.
nonterminal IO<a>;

inherited attribute stateIn :: IOToken;
synthesized attribute stateOut :: IOToken;
synthesized attribute stateVal<a> :: a;

attribute stateIn occurs on IO<a>;
attribute stateOut occurs on IO<a>;
attribute stateVal<a> occurs on IO<a>;

abstract production returnIO
top::IO<a> ::= v::a
{
  top.stateOut = top.stateIn;
  top.stateVal = v;
}

abstract production bindIO
top::IO<b> ::= io::IO<a> f::(IO<b> ::= a)
{
  io.stateIn = top.stateIn;
  local attribute res :: IO<b>;
  res = f(io.stateVal);
  res.stateIn = io.stateOut;
  top.stateOut = res.stateOut;
  top.stateVal = res.stateVal;
}

function evalIO
IOVal<a> ::= act::IO<a> i::IOToken
{
  act.stateIn = i;
  return ioval(act.stateOut, act.stateVal);
}
