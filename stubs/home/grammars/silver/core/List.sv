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

function appendList
[a] ::= l1::[a] l2::[a]
{
  return l1 ++ l2;
}

function listLength
Integer ::= l::[a]
{
  return length(l);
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
