grammar silver:core;

-- Lists: [x, y] and x :: l build with cons and nil, l1 ++ l2 is appendList, length(l) is listLength.
function cons
[a] ::= h::a t::[a]
{
  return h :: t;
}

function nil
[a] ::=
{
  return [];
}

function null
Boolean ::= l::[a]
{
  return null(l);
}

function head
a ::= l::[a]
{
  return head(l);
}

function tail
[a] ::= l::[a]
{
  return tail(l);
}

function appendList
[a] ::= l1::[a] l2::[a]
{
  return l1 ++ l2;
}

function listLength
Integer ::= l::[a]
{
  return if null(l) then 0 else 1 + listLength(tail(l));
}

function stringAppend
String ::= s1::String s2::String
{
  return s1 ++ s2;
}

function error
a ::= msg::String
{
  return error(msg);
}
