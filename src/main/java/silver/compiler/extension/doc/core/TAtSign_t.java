/*
 * Defines the AtSign_t token. Terminal holds the lexeme and position, this class reports the
 * token's name, and a shared Terminalton rebuilds tokens from a lexeme and location.
 */
package silver.compiler.extension.doc.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TAtSign_t extends Terminal {
  /**
   * Builds the token from raw scan data: a Copper VirtualLocation plus start and end indices.
   */
  public TAtSign_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme, vl, index, endIndex);
  }

  public TAtSign_t(StringCatter lexeme, NLocation location) {
    super(lexeme, location);
  }


  @Override public String getName() { return "silver:compiler:extension:doc:core:AtSign_t"; }

  private static String[] lexerclasses = null;
  @Override public String[] getLexerClasses() {
    // The empty array is created on the first call and then shared, so every AtSign_t reports no
    // lexer classes.
    if (lexerclasses == null)
      lexerclasses = new String[] {};
    return lexerclasses;
  }

  public static final RTTIManager.Terminalton<TAtSign_t> terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TAtSign_t> {

    public Terminalton() {
      // Nothing
    }

    @Override public TAtSign_t construct(StringCatter lexeme, NLocation location) {
      // Uses the StringCatter and NLocation constructor, which needs no scanner state.
      return new TAtSign_t(lexeme, location);
    }

    @Override public String getName() { return "silver:compiler:extension:doc:core:AtSign_t"; }
  }
  
  @Override public RTTIManager.Terminalton<TAtSign_t> getTerminalton() {
    return terminalton;
  }
}
