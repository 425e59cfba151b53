/*
 * Represents one scanned token of a keyword terminal: it carries the lexeme and source location
 * handed to the common.Terminal base, reports its fully qualified grammar name, and names the
 * single lexer class it belongs to. A shared Terminalton instance lets runtime type-information
 * code build new tokens from a lexeme and a location without calling the constructor directly.
 */
package silver.compiler.extension.convenience;

import common.RTTIManager;
import common.StringCatter;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TProductions_kwd extends common.Terminal {
  /**
   * Constructor used with the lexer runtime's VirtualLocation; the two int arguments go to the
   * base class unchanged.
   */
  public TProductions_kwd(final String lexeme, final VirtualLocation vl, final int ign1, final int ign2) {
    super(lexeme, vl, ign1, ign2);
  }
  public TProductions_kwd(final StringCatter lexeme, final silver.core.NLocation location) {
    super(lexeme, location);
  }

  public String getName() { return "silver:compiler:extension:convenience:Productions_kwd"; }
  private static String[] lexerclasses = null;
  public String[] getLexerClasses() {
    // The array is built on the first call and kept, so every later call returns the same
    // one-element array.
    if (lexerclasses == null) {
      lexerclasses = new String[] { "silver:compiler:definition:core:KEYWORD" };
    }
    return lexerclasses;
  }
  /**
   * A single shared factory; getTerminalton returns it for every instance.
   */
  public static final RTTIManager.Terminalton<TProductions_kwd> terminalton = new Terminalton();
  public static final class Terminalton extends RTTIManager.Terminalton<TProductions_kwd> {
    public TProductions_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) {
      return new TProductions_kwd(lexeme, location);
    }

    public String getName() { return "silver:compiler:extension:convenience:Productions_kwd";}
  }
  public common.RTTIManager.Terminalton<TProductions_kwd> getTerminalton() { return terminalton; }

}
