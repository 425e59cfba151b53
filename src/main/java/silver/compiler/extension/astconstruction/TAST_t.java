/*
 * Defines the AST_t terminal in the KEYWORD lexer class, built either from a lexeme and position
 * range or, through its Terminalton, from a lexeme and a Location.
 */
package silver.compiler.extension.astconstruction;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TAST_t extends Terminal {

  public TAST_t(final String lexeme, final VirtualLocation loc, int start, int end) {
    super(lexeme, loc, start, end);
  }
  public TAST_t(final StringCatter lexeme, final NLocation location) {
    super(lexeme, location);
  }
  public String getName() { return "silver:compiler:extension:astconstruction:AST_t"; }
  private static String[] lexerclasses = null;
  /**
   * The lexer class array is created on the first call and reused afterwards.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] { "silver:compiler:definition:core:KEYWORD"  };
    return lexerclasses;
  }

/**
 * Shared factory instance, returned by getTerminalton.
 */
public static final RTTIManager.Terminalton<TAST_t> terminalton = new Terminalton();



/**
 * Implementation of Terminalton, the "factory" instance of terminal data.
 * Holds things like its name. 
 */
public static final class Terminalton extends RTTIManager.Terminalton<TAST_t> {
  public TAST_t construct(StringCatter lexeme, final NLocation location) {
    return new TAST_t(lexeme, location);
  }

  public Terminalton() { }
  public String getName() { return "silver:compiler:extension:astconstruction:AST_t"; }
}
public RTTIManager.Terminalton<TAST_t> getTerminalton() { return terminalton; }


}
