grammar silver:core;

nonterminal Pair<a b>;

synthesized attribute fst<a> :: a;
synthesized attribute snd<a> :: a;

attribute fst<a> occurs on Pair<a b>;
attribute snd<b> occurs on Pair<a b>;

abstract production pair
top::Pair<a b> ::= fst::a snd::b
{
  top.fst = fst;
  top.snd = snd;
}

function fst
a ::= p::Pair<a b>
{
  return p.fst;
}

function snd
b ::= p::Pair<a b>
{
  return p.snd;
}

nonterminal Unit;

abstract production unit
top::Unit ::=
{
}
