grammar silver:core;

-- Trees as values: what reflection and the AST text syntax make.
nonterminal AST;
nonterminal ASTs;
nonterminal NamedAST;
nonterminal NamedASTs;

abstract production nonterminalAST
top::AST ::= prodName::String children::ASTs annotations::NamedASTs
{
}

abstract production terminalAST
top::AST ::= terminalName::String lexeme::String location::Location
{
}

abstract production listAST
top::AST ::= vals::ASTs
{
}

abstract production stringAST
top::AST ::= s::String
{
}

abstract production integerAST
top::AST ::= i::Integer
{
}

abstract production booleanAST
top::AST ::= b::Boolean
{
}

abstract production anyAST
top::AST ::= x::a
{
}

abstract production consAST
top::ASTs ::= h::AST t::ASTs
{
}

abstract production nilAST
top::ASTs ::=
{
}

abstract production namedAST
top::NamedAST ::= n::String v::AST
{
}

abstract production consNamedAST
top::NamedASTs ::= h::NamedAST t::NamedASTs
{
}

abstract production nilNamedAST
top::NamedASTs ::=
{
}
