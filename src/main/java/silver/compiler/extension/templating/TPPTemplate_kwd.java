/*
 * Defines the token type for PPTemplate_kwd: it builds tokens from scanner input or from a lexeme
 * and Location, and reports its name and its one lexer class.
 */
package silver.compiler.extension.templating;

/**
 * Terminal named PPTemplate_kwd, the keyword that starts a pretty-print template expression; it
 * belongs to the KEYWORD lexer class.
 */
public class TPPTemplate_kwd extends common.Terminal {

  /**
   * Called with the scanner's lexeme, its location, and the index pair.
   */
  public TPPTemplate_kwd (final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation location, int index, int endIndex) {
    super(lexeme, location, index, endIndex);
  }
  
  public TPPTemplate_kwd (final common.StringCatter lexeme, final silver.core.NLocation location) {
    super(lexeme, location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:templating:PPTemplate_kwd";
  }
  /**
   * Built on the first getLexerClasses call, then shared by every token of this type.
   */
  private static String[] lexerclasses = null;
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] { "silver:compiler:definition:core:KEYWORD" };
    return lexerclasses;
  }
  /**
   * A single shared Terminalton: its construct method builds a token from a lexeme and Location,
   * and getTerminalton returns it.
   */
  public static final common.RTTIManager.Terminalton<TPPTemplate_kwd> terminalton = new Terminalton();
  public static final class Terminalton extends common.RTTIManager.Terminalton<TPPTemplate_kwd> {
    public Terminalton() {
      super();
    }
    @Override
    public TPPTemplate_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
      return new TPPTemplate_kwd(lexeme, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:templating:PPTemplate_kwd";
    }
  }
  @Override
  public common.RTTIManager.Terminalton<TPPTemplate_kwd> getTerminalton() {
    return terminalton;
  }
}
