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

-- The instances whose classes are the project's own (silver.core.Isilver_core_Eq_Integer, ...):
-- each member names itself, a built-in done by that class.
instance Eq Integer {
  eq = eq;
  neq = neq;
}

instance Eq String {
  eq = eq;
  neq = neq;
}

instance Eq Boolean {
  eq = eq;
  neq = neq;
}

instance Eq Float {
  eq = eq;
  neq = neq;
}

instance Ord Integer {
  compare = compare;
  lt = lt;
  lte = lte;
  gt = gt;
  gte = gte;
  max = max;
  min = min;
}

instance Ord String {
  compare = compare;
  lt = lt;
  lte = lte;
  gt = gt;
  gte = gte;
  max = max;
  min = min;
}

instance Ord Float {
  compare = compare;
  lt = lt;
  lte = lte;
  gt = gt;
  gte = gte;
  max = max;
  min = min;
}
