grammar silver:core;

-- A plain stand-in for the standard library grammar silver:core, whose source comes from the
-- compiler's home or from the IDE, hosts that can't be had here. It declares only the members
-- that the compiler's own code names in the trees it builds (operators, lists, literals, do
-- notation, tuples, pattern matching, parsers, origins) and what a grammar's main needs.
--
-- The classes that run are the project's own (silver.core in src/main/java, on common and the
-- libraries): every declaration here has the name and the type of the class that implements it,
-- so the Java that a user's grammar becomes calls those classes. The compiler builds this grammar
-- to check against it and writes no Java for it (it is found under the home's grammars/, whose
-- classes are in the home's jars/). A body that uses the function's own operator, or calls the
-- function itself, marks a built-in: its work is done by the project's Java class of that name.
--
-- Every grammar sees silver:core without importing it.
