grammar silver:rewrite;

-- A plain stand-in for the term-rewriting library grammar silver:rewrite, whose source comes from the
-- compiler's home (a host that can't be had here). It declares what the Java of a grammar that uses
-- rewrite rules (rule on T of ... end), rewriting (rewriteWith) and strategy attributes calls: the
-- strategies, the term patterns and term expressions they are built from, and rewriteWith.
--
-- The classes that run are the project's own (silver.rewrite in src/main/java, in the home's runtime
-- jar): every declaration here has the name and the type of the class that implements it, so the Java
-- that a user's grammar becomes calls those classes. The compiler reads this grammar to check against it
-- and writes no Java for it. A production's empty body and a function that calls itself mark members
-- whose work is that Java class's.

nonterminal Strategy;

abstract production fail
top::Strategy ::= 
{
}

abstract production id
top::Strategy ::= 
{
}

abstract production nilListCongruence
top::Strategy ::= 
{
}

abstract production all
top::Strategy ::= s::Strategy
{
}

abstract production allBottomUp
top::Strategy ::= s::Strategy
{
}

abstract production allTopDown
top::Strategy ::= s::Strategy
{
}

abstract production bottomUp
top::Strategy ::= s::Strategy
{
}

abstract production innermost
top::Strategy ::= s::Strategy
{
}

abstract production onceBottomUp
top::Strategy ::= s::Strategy
{
}

abstract production onceTopDown
top::Strategy ::= s::Strategy
{
}

abstract production one
top::Strategy ::= s::Strategy
{
}

abstract production outermost
top::Strategy ::= s::Strategy
{
}

abstract production repeat
top::Strategy ::= s::Strategy
{
}

abstract production some
top::Strategy ::= s::Strategy
{
}

abstract production someBottomUp
top::Strategy ::= s::Strategy
{
}

abstract production someTopDown
top::Strategy ::= s::Strategy
{
}

abstract production topDown
top::Strategy ::= s::Strategy
{
}

abstract production try
top::Strategy ::= s::Strategy
{
}

abstract production choice
top::Strategy ::= s1::Strategy s2::Strategy
{
}

abstract production consListCongruence
top::Strategy ::= s1::Strategy s2::Strategy
{
}

abstract production downUp
top::Strategy ::= s1::Strategy s2::Strategy
{
}

abstract production onceDownUp
top::Strategy ::= s1::Strategy s2::Strategy
{
}

abstract production sequence
top::Strategy ::= s1::Strategy s2::Strategy
{
}

abstract production someDownUp
top::Strategy ::= s1::Strategy s2::Strategy
{
}

abstract production rewriteRule
top::Strategy ::= pattern::ASTPattern rhs::ASTExpr
{
}

abstract production require
top::Strategy ::= pattern::ASTPattern cond::ASTExpr
{
}

abstract production requireType
top::Strategy ::= cond::ASTExpr
{
}

abstract production traversal
top::Strategy ::= prodName::String childStrategies::[Strategy] annotationStrategies::[Pair<String Strategy>]
{
}

-- Applies the strategy to a term: just the rewritten term, or nothing where the strategy fails.
function rewriteWith
runtimeTypeable a => Maybe<a> ::= s::Strategy x::a
{
  return rewriteWith(s, x);
}
