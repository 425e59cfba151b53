grammar silver:core;

-- The rest of the library that a grammar can name: lists, strings, Either, higher-order helpers,
-- the token-passing file actions and the lifting functions of the monad classes. Each is a
-- built-in (its body calls itself) with the name and the type of the project's class in
-- silver.core (Pfilter, Pfoldr, Pimplode, ...), so a call runs that class.

function range
[Integer] ::= lower::Integer upper::Integer
{
  return range(lower, upper);
}

function all
Boolean ::= l::[Boolean]
{
  return all(l);
}

function any
Boolean ::= l::[Boolean]
{
  return any(l);
}

function bindEither
Either<a b> ::= m::Either<a c> fn::(Either<a b> ::= c)
{
  return bindEither(m, fn);
}

function charsToString
String ::= chars::[Integer]
{
  return charsToString(chars);
}

function contains
Eq a => Boolean ::= elem::a lst::[a]
{
  return contains(elem, lst);
}

function containsBy
Boolean ::= eq::(Boolean ::= a a) elem::a lst::[a]
{
  return containsBy(eq, elem, lst);
}

function copyFileT
IOToken ::= src::String dst::String i::IOToken
{
  return copyFileT(src, dst, i);
}

function cwdT
IOVal<String> ::= i::IOToken
{
  return cwdT(i);
}

function deleteFileT
IOVal<Boolean> ::= s::String i::IOToken
{
  return deleteFileT(s, i);
}

function deleteFilesT
IOVal<Boolean> ::= s::[String] i::IOToken
{
  return deleteFilesT(s, i);
}

function drop
[a] ::= number::Integer lst::[a]
{
  return drop(number, lst);
}

function endsWith
Boolean ::= post::String s::String
{
  return endsWith(post, s);
}

function escapeString
String ::= s::String
{
  return escapeString(s);
}

function explode
[String] ::= sep::String s::String
{
  return explode(sep, s);
}

function failEither
Either<a b> ::= x::a
{
  return failEither(x);
}

function failList
[a] ::= x::b
{
  return failList(x);
}

function failMaybe
Maybe<a> ::= x::b
{
  return failMaybe(x);
}

function filter
[a] ::= f::(Boolean ::= a) lst::[a]
{
  return filter(f, lst);
}

function foldl
a ::= f::(a ::= a b) i::a l::[b]
{
  return foldl(f, i, l);
}

function foldr
a ::= f::(a ::= b a) i::a l::[b]
{
  return foldr(f, i, l);
}

function foldr1
a ::= f::(a ::= a a) l::[a]
{
  return foldr1(f, l);
}

function fromRight
a ::= e::Either<b a> otherwise::a
{
  return fromRight(e, otherwise);
}

function gcd
Integer ::= l::Integer r::Integer
{
  return gcd(l, r);
}

function group
Eq a => [[a]] ::= lst::[a]
{
  return group(lst);
}

function id
a ::= x::a
{
  return id(x);
}

function implode
String ::= sep::String l::[String]
{
  return implode(sep, l);
}

function indexOf
Integer ::= needle::String haystack::String
{
  return indexOf(needle, haystack);
}

function integerToString
String ::= i::Integer
{
  return integerToString(i);
}

function intersect
Eq a => [a] ::= l1::[a] l2::[a]
{
  return intersect(l1, l2);
}

function isDigit
Boolean ::= str::String
{
  return isDigit(str);
}

function isDirectoryT
IOVal<Boolean> ::= s::String i::IOToken
{
  return isDirectoryT(s, i);
}

function isFileT
IOVal<Boolean> ::= s::String i::IOToken
{
  return isFileT(s, i);
}

function isLower
Boolean ::= s::String
{
  return isLower(s);
}

function last
a ::= l::[a]
{
  return last(l);
}

function lift2
Apply f => f<b> ::= f::(b ::= c d) x::f<c> y::f<d>
{
  return lift2(f, x, y);
}

function lift3
Apply f => f<b> ::= f::(b ::= c d e) x::f<c> y::f<d> z::f<e>
{
  return lift3(f, x, y, z);
}

function lift4
Apply f => f<b> ::= f::(b ::= c d e f) x::f<c> y::f<d> z::f<e> p::f<f>
{
  return lift4(f, x, y, z, p);
}

function lift5
Apply f => f<b> ::= f::(b ::= c d e f g) x::f<c> y::f<d> z::f<e> p::f<f> q::f<g>
{
  return lift5(f, x, y, z, p, q);
}

function liftA1
Applicative f => f<b> ::= f::(b ::= c) x::f<c>
{
  return liftA1(f, x);
}

function liftM1
Monad f => f<b> ::= f::(b ::= c) x::f<c>
{
  return liftM1(f, x);
}

function lookup
Eq b => Maybe<a> ::= elem::b lst::[Pair<b a>]
{
  return lookup(elem, lst);
}

function lookupAll
Eq b => [a] ::= elem::b lst::[Pair<b a>]
{
  return lookupAll(elem, lst);
}

function ltBoolean
Boolean ::= x::Boolean y::Boolean
{
  return ltBoolean(x, y);
}

function ltInteger
Boolean ::= x::Integer y::Integer
{
  return ltInteger(x, y);
}

function ltString
Boolean ::= x::String y::String
{
  return ltString(x, y);
}

function lteBoolean
Boolean ::= x::Boolean y::Boolean
{
  return lteBoolean(x, y);
}

function mkdirT
IOVal<Boolean> ::= s::String i::IOToken
{
  return mkdirT(s, i);
}

function mplusEither
Either<a b> ::= e1::Either<a b> e2::Either<a b>
{
  return mplusEither(e1, e2);
}

function mplusList
[a] ::= l1::[a] l2::[a]
{
  return mplusList(l1, l2);
}

function mplusMaybe
Maybe<a> ::= m1::Maybe<a> m2::Maybe<a>
{
  return mplusMaybe(m1, m2);
}

function neqBoolean
Boolean ::= x::Boolean y::Boolean
{
  return neqBoolean(x, y);
}

function neqInteger
Boolean ::= x::Integer y::Integer
{
  return neqInteger(x, y);
}

function neqString
Boolean ::= x::String y::String
{
  return neqString(x, y);
}

function nub
Eq a => [a] ::= xs::[a]
{
  return nub(xs);
}

function positionOf
Eq a => Integer ::= x::a xs::[a]
{
  return positionOf(x, xs);
}

function readFileT
IOVal<String> ::= s::String i::IOToken
{
  return readFileT(s, i);
}

function readLineStdinT
IOVal<Maybe<String>> ::= i::IOToken
{
  return readLineStdinT(i);
}

function remove
Eq a => [a] ::= a::a lst::[a]
{
  return remove(a, lst);
}

function repeat
[a] ::= v::a times::Integer
{
  return repeat(v, times);
}

function returnEither
Either<a b> ::= x::b
{
  return returnEither(x);
}

function reverse
[a] ::= lst::[a]
{
  return reverse(lst);
}

function sequence
Applicative f => f<[b]> ::= lst::[f<b>]
{
  return sequence(lst);
}

function sexprify
String ::= x::a
{
  return sexprify(x);
}

function sort
Ord a => [a] ::= lst::[a]
{
  return sort(lst);
}

function stringToChars
[Integer] ::= s::String
{
  return stringToChars(s);
}

function substitute
String ::= needle::String replacement::String s::String
{
  return substitute(needle, replacement, s);
}

function substring
String ::= start::Integer endl::Integer s::String
{
  return substring(start, endl, s);
}

function take
[a] ::= number::Integer lst::[a]
{
  return take(number, lst);
}

function unescapeString
String ::= s::String
{
  return unescapeString(s);
}

function unions
Eq a => [a] ::= ss::[[a]]
{
  return unions(ss);
}

function unionsBy
[a] ::= eq::(Boolean ::= a a) ss::[[a]]
{
  return unionsBy(eq, ss);
}

function when_
Applicative f => f<Unit> ::= cond::Boolean body::f<Unit>
{
  return when_(cond, body);
}

function zipWith
[a] ::= f::(a ::= b c) l1::[b] l2::[c]
{
  return zipWith(f, l1, l2);
}

-- The instances whose classes are the project's own (silver.core.Isilver_core_Functor_List,
-- Isilver_core_Eq_List_a, ...): each member names itself, a built-in done by that class.
instance Functor [] {
  map = map;
}

instance Apply [] {
  ap = ap;
}

instance Applicative [] {
  pure = pure;
}

instance Bind [] {
  bind = bind;
}

instance Monad [] {}

instance MonadFail [] {
  fail = fail;
}

instance Alt [] {
  alt = alt;
}

instance Plus [] {
  empty = empty;
}

instance Eq a => Eq [a] {
  eq = eq;
  neq = neq;
}

instance Eq a => Eq Maybe<a> {
  eq = eq;
  neq = neq;
}

instance Ord a => Ord Maybe<a> {
  compare = compare;
  lt = lt;
  lte = lte;
  gt = gt;
  gte = gte;
  max = max;
  min = min;
}

instance Eq a, Eq b => Eq Pair<a b> {
  eq = eq;
  neq = neq;
}

instance Ord a, Ord b => Ord Pair<a b> {
  compare = compare;
  lt = lt;
  lte = lte;
  gt = gt;
  gte = gte;
  max = max;
  min = min;
}

instance Eq a, Eq b => Eq Either<a b> {
  eq = eq;
  neq = neq;
}

instance Ord a, Ord b => Ord Either<a b> {
  compare = compare;
  lt = lt;
  lte = lte;
  gt = gt;
  gte = gte;
  max = max;
  min = min;
}

-- Either<a>: Either with its left type fixed, its right type the class's variable.
instance Functor Either<a> {
  map = map;
}

instance Apply Either<a> {
  ap = ap;
}

instance Applicative Either<a> {
  pure = pure;
}

instance Bind Either<a> {
  bind = bind;
}

instance Alt Either<a> {
  alt = alt;
}

instance Eq Unit {
  eq = eq;
  neq = neq;
}

instance Ord Unit {
  compare = compare;
  lt = lt;
  lte = lte;
  gt = gt;
  gte = gte;
  max = max;
  min = min;
}

instance Eq Location {
  eq = eq;
  neq = neq;
}

instance Semigroup String {
  append = append;
}

instance Semigroup a => Semigroup Maybe<a> {
  append = append;
}

instance Semigroup a, Semigroup b => Semigroup Pair<a b> {
  append = append;
}

instance Semigroup Unit {
  append = append;
}

-- Lists and the other Alt types append by alt (silver.core.Isilver_core_Semigroup_a0_a1).
instance Alt f => Semigroup f<a> {
  append = append;
}

-- Lists and the other Plus types: mempty is empty (silver.core.Isilver_core_Monoid_a0_a1).
instance Plus f => Monoid f<a> {
  mempty = mempty;
}

instance Functor IO {
  map = map;
}

instance Apply IO {
  ap = ap;
}

instance Applicative IO {
  pure = pure;
}

instance Bind IO {
  bind = bind;
}

instance Monad IO {}

-- The conversions toString(e), toInteger(e), toFloat(e) and toBoolean(e) (CConvertiblePrim's
-- members, whose names are keywords, so they are not declared here) use the instance for e's type.
class ConvertiblePrim a {}

instance ConvertiblePrim Integer {}

instance ConvertiblePrim Float {}

instance ConvertiblePrim Boolean {}

instance ConvertiblePrim String {}
