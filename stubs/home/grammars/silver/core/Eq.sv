grammar silver:core;

-- Equality and ordering: ==, != forward to eq and neq, <, <=, >, >= to lt, lte, gt, gte.
class Eq a {
  eq :: (Boolean ::= a a);
  neq :: (Boolean ::= a a);
}

class Eq a => Ord a {
  compare :: (Integer ::= a a);
  lt :: (Boolean ::= a a);
  lte :: (Boolean ::= a a);
  gt :: (Boolean ::= a a);
  gte :: (Boolean ::= a a);
  max :: (a ::= a a);
  min :: (a ::= a a);
}

-- The attributes that equality and ordering attributes of nonterminals are built on.
inherited attribute isEqualTo<a> :: a;
synthesized attribute isEqual :: Boolean;
inherited attribute compareTo<a> :: a;
