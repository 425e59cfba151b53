/*
 * A terminal token type: the parser makes one per match, and it gives the runtime its qualified
 * name, its lexer classes and a factory for rebuilding tokens.
 */
package silver.compiler.extension.templating.syntax;

/**
 * Terminal named LiteralTab, a tab character in the water of a template; it belongs to the LITERAL
 * lexer class.
 */
public class TLiteralTab extends common.Terminal {

  /**
   * Used by the parser with the lexeme, virtual location and start and end offsets.
   */
  public TLiteralTab (final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation location, int index, int endIndex) {
    super(lexeme, location, index, endIndex);
  }
  
  /**
   * Used to rebuild a token from a StringCatter lexeme and a Silver Location.
   */
  public TLiteralTab (final common.StringCatter lexeme, final silver.core.NLocation location) {
    super(lexeme, location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:templating:syntax:LiteralTab";
  }
  private static String[] lexerclasses = null;
  /**
   * Builds the one-element array on first call and keeps it for later calls.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] { "silver:compiler:definition:core:LITERAL" };
    return lexerclasses;
  }
  /**
   * The shared factory returned by getTerminalton.
   */
  public static final common.RTTIManager.Terminalton<TLiteralTab> terminalton = new Terminalton();
  public static final class Terminalton extends common.RTTIManager.Terminalton<TLiteralTab> {
    public Terminalton() {
      super();
    }
    @Override
    public TLiteralTab construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
      return new TLiteralTab(lexeme, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:templating:syntax:LiteralTab";
    }
  }
  @Override
  public common.RTTIManager.Terminalton<TLiteralTab> getTerminalton() {
    return terminalton;
  }
}
