grammar silver:core;

-- The classes that do notation and the implicit monads name.
class Functor f {
  map :: (f<b> ::= (b ::= a) f<a>);
}

class Functor f => Apply f {
  ap :: (f<b> ::= f<(b ::= a)> f<a>);
}

class Apply f => Applicative f {
  pure :: (f<a> ::= a);
}

class Apply m => Bind m {
  bind :: (m<b> ::= m<a> (m<b> ::= a));
}

class Applicative m, Bind m => Monad m {}

class Monad m => MonadFail m {
  fail :: (m<a> ::= String);
}

class Functor f => Alt f {
  alt :: (f<a> ::= f<a> f<a>);
}

class Alt f => Plus f {
  empty :: f<a>;
}

class Applicative f, Plus f => Alternative f {}

class Semigroup a {
  append :: (a ::= a a);
}

class Semigroup a => Monoid a {
  mempty :: a;
}

-- Runs a, then b, keeping b's value.
function applySecond
Apply f => f<b> ::= a::f<a> b::f<b>
{
  return ap(map(\ x::a -> \ y::b -> y, a), b);
}

-- The instances whose classes are the project's own (silver.core.Isilver_core_Functor_silver_core_Maybe, ...):
-- each member names itself, a built-in done by that class.
instance Functor Maybe {
  map = map;
}

instance Apply Maybe {
  ap = ap;
}

instance Applicative Maybe {
  pure = pure;
}

instance Bind Maybe {
  bind = bind;
}

instance Monad Maybe {}

instance MonadFail Maybe {
  fail = fail;
}

instance Alt Maybe {
  alt = alt;
}

instance Plus Maybe {
  empty = empty;
}
