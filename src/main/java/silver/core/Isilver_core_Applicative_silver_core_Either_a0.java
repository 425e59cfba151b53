package silver.core;

/**
 * The Applicative instance for Either under the name that a use of it is translated to (the instance's type
 * variable numbered, silver:core:Either<a0>): the instance of Isilver_core_Applicative_silver_core_Either_a.
 */
public class Isilver_core_Applicative_silver_core_Either_a0 extends Isilver_core_Applicative_silver_core_Either_a {
}
