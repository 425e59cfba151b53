/*
 * Defines the DocComment_t token. Terminal holds the lexeme and position, this class reports the
 * token's name, and a shared Terminalton rebuilds tokens from a lexeme and location.
 */
package silver.compiler.extension.doc.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TDocComment_t extends Terminal {
  /**
   * Builds the token from raw scan data: a Copper VirtualLocation plus start and end indices into
   * the input.
   */
  public TDocComment_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme, vl, index, endIndex);
  }

  public TDocComment_t(StringCatter lexeme, NLocation location) {
    super(lexeme, location);
  }


  @Override public String getName() { return "silver:compiler:extension:doc:core:DocComment_t"; }

  private static String[] lexerclasses = null;
  @Override public String[] getLexerClasses() {
    // The empty array is created on the first call and then shared by all instances, so
    // DocComment_t reports no lexer classes.
    if (lexerclasses == null)
      lexerclasses = new String[] {};
    return lexerclasses;
  }

  public static final RTTIManager.Terminalton<TDocComment_t> terminalton = new Terminalton();

  public static final class Terminalton extends RTTIManager.Terminalton<TDocComment_t> {

    public Terminalton() {
      // Nothing
    }

    @Override public TDocComment_t construct(StringCatter lexeme, NLocation location) {
      // Uses the StringCatter and NLocation constructor, which needs no scanner state.
      return new TDocComment_t(lexeme, location);
    }

    @Override public String getName() { return "silver:compiler:extension:doc:core:DocComment_t"; }
  }
  
  @Override public RTTIManager.Terminalton<TDocComment_t> getTerminalton() {
    return terminalton;
  }
}
