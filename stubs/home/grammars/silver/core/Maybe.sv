grammar silver:core;

nonterminal Maybe<a>;

synthesized attribute fromJust<a> :: a;
synthesized attribute isJust :: Boolean;

attribute fromJust<a> occurs on Maybe<a>;
attribute isJust occurs on Maybe<a>;

abstract production just
top::Maybe<a> ::= v::a
{
  top.fromJust = v;
  top.isJust = true;
}

abstract production nothing
top::Maybe<a> ::=
{
  top.fromJust = error("fromJust of nothing");
  top.isJust = false;
}

function fromMaybe
a ::= otherwise::a ifJust::Maybe<a>
{
  return if ifJust.isJust then ifJust.fromJust else otherwise;
}

function orElse
Maybe<a> ::= l::Maybe<a> r::Maybe<a>
{
  return if l.isJust then l else r;
}

nonterminal Either<a b>;

synthesized attribute fromLeft<a> :: a;
synthesized attribute fromRight<b> :: b;

attribute fromLeft<a> occurs on Either<a b>;
attribute fromRight<b> occurs on Either<a b>;

abstract production left
top::Either<a b> ::= value::a
{
  top.fromLeft = value;
  top.fromRight = error("fromRight of left");
}

abstract production right
top::Either<a b> ::= value::b
{
  top.fromLeft = error("fromLeft of right");
  top.fromRight = value;
}
