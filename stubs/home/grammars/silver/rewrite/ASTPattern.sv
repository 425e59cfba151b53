grammar silver:rewrite;

-- Term patterns: what a rewrite rule's left-hand side becomes.
nonterminal ASTPattern;
nonterminal ASTPatterns;
nonterminal NamedASTPattern;
nonterminal NamedASTPatterns;

abstract production prodCallASTPattern
top::ASTPattern ::= prodName::String children::ASTPatterns annotations::NamedASTPatterns
{
}

abstract production varASTPattern
top::ASTPattern ::= name::String
{
}

abstract production wildASTPattern
top::ASTPattern ::= 
{
}

abstract production consListASTPattern
top::ASTPattern ::= h::ASTPattern t::ASTPattern
{
}

abstract production nilListASTPattern
top::ASTPattern ::= 
{
}

abstract production listASTPattern
top::ASTPattern ::= vals::ASTPatterns
{
}

abstract production stringASTPattern
top::ASTPattern ::= s::String
{
}

abstract production booleanASTPattern
top::ASTPattern ::= b::Boolean
{
}

abstract production consASTPattern
top::ASTPatterns ::= h::ASTPattern t::ASTPatterns
{
}

abstract production nilASTPattern
top::ASTPatterns ::= 
{
}

abstract production namedASTPattern
top::NamedASTPattern ::= n::String v::ASTPattern
{
}

abstract production consNamedASTPattern
top::NamedASTPatterns ::= h::NamedASTPattern t::NamedASTPatterns
{
}

abstract production nilNamedASTPattern
top::NamedASTPatterns ::= 
{
}
