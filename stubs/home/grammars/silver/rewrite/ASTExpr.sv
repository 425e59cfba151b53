grammar silver:rewrite;

-- Term expressions: what a rewrite rule's right-hand side becomes.
nonterminal ASTExpr;
nonterminal ASTExprs;
nonterminal NamedASTExpr;
nonterminal NamedASTExprs;

abstract production prodCallASTExpr
top::ASTExpr ::= prodName::String children::ASTExprs annotations::NamedASTExprs
{
}

abstract production applyASTExpr
top::ASTExpr ::= f::ASTExpr args::ASTExprs namedArgs::NamedASTExprs
{
}

abstract production varASTExpr
top::ASTExpr ::= name::String
{
}

abstract production anyASTExpr
top::ASTExpr ::= x::a
{
}

abstract production letASTExpr
top::ASTExpr ::= binds::NamedASTExprs body::ASTExpr
{
}

abstract production consListASTExpr
top::ASTExpr ::= h::ASTExpr t::ASTExpr
{
}

abstract production nilListASTExpr
top::ASTExpr ::= 
{
}

abstract production listASTExpr
top::ASTExpr ::= vals::ASTExprs
{
}

abstract production stringASTExpr
top::ASTExpr ::= s::String
{
}

abstract production integerASTExpr
top::ASTExpr ::= i::Integer
{
}

abstract production booleanASTExpr
top::ASTExpr ::= b::Boolean
{
}

abstract production terminalASTExpr
top::ASTExpr ::= terminalName::String lexeme::ASTExpr location::ASTExpr
{
}

abstract production missingArgASTExpr
top::ASTExpr ::= 
{
}

abstract production notASTExpr
top::ASTExpr ::= a::ASTExpr
{
}

abstract production toBooleanASTExpr
top::ASTExpr ::= a::ASTExpr
{
}

abstract production toStringASTExpr
top::ASTExpr ::= a::ASTExpr
{
}

abstract production andASTExpr
top::ASTExpr ::= a::ASTExpr b::ASTExpr
{
}

abstract production orASTExpr
top::ASTExpr ::= a::ASTExpr b::ASTExpr
{
}

abstract production eqeqASTExpr
top::ASTExpr ::= a::ASTExpr b::ASTExpr
{
}

abstract production neqASTExpr
top::ASTExpr ::= a::ASTExpr b::ASTExpr
{
}

abstract production gtASTExpr
top::ASTExpr ::= a::ASTExpr b::ASTExpr
{
}

abstract production ltASTExpr
top::ASTExpr ::= a::ASTExpr b::ASTExpr
{
}

abstract production plusASTExpr
top::ASTExpr ::= a::ASTExpr b::ASTExpr
{
}

abstract production multiplyASTExpr
top::ASTExpr ::= a::ASTExpr b::ASTExpr
{
}

abstract production divideASTExpr
top::ASTExpr ::= a::ASTExpr b::ASTExpr
{
}

abstract production modulusASTExpr
top::ASTExpr ::= a::ASTExpr b::ASTExpr
{
}

abstract production rewriteASTExpr
top::ASTExpr ::= a::ASTExpr b::ASTExpr
{
}

abstract production noteAttachmentASTExpr
top::ASTExpr ::= a::ASTExpr b::ASTExpr
{
}

abstract production consASTExpr
top::ASTExprs ::= h::ASTExpr t::ASTExprs
{
}

abstract production nilASTExpr
top::ASTExprs ::= 
{
}

abstract production namedASTExpr
top::NamedASTExpr ::= n::String v::ASTExpr
{
}

abstract production consNamedASTExpr
top::NamedASTExprs ::= h::NamedASTExpr t::NamedASTExprs
{
}

abstract production nilNamedASTExpr
top::NamedASTExprs ::= 
{
}
