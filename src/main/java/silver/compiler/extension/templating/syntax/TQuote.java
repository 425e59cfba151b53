/*
 * A terminal token type: each parser match makes one, and it reports its name and lexer classes
 * and supplies a factory that rebuilds tokens.
 */
package silver.compiler.extension.templating.syntax;

/**
 * Terminal Quote, the double quote that closes a single-line template string.
 */
public class TQuote extends common.Terminal {

  /**
   * Called by the parser with the lexeme, location and offsets.
   */
  public TQuote (final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation location, int index, int endIndex) {
    super(lexeme, location, index, endIndex);
  }

  /**
   * Rebuilds a token from a StringCatter lexeme and a Silver Location.
   */
  public TQuote (final common.StringCatter lexeme, final silver.core.NLocation location) {
    super(lexeme, location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:templating:syntax:Quote";
  }
  private static String[] lexerclasses = null;
  /**
   * The array is made on the first call and kept for reuse.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] { "silver:compiler:definition:core:LITERAL" };
    return lexerclasses;
  }
  /**
   * Shared factory instance handed out by getTerminalton.
   */
  public static final common.RTTIManager.Terminalton<TQuote> terminalton = new Terminalton();
  public static final class Terminalton extends common.RTTIManager.Terminalton<TQuote> {
    public Terminalton() {
      super();
    }
    @Override
    public TQuote construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
      return new TQuote(lexeme, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:templating:syntax:Quote";
    }
  }
  @Override
  public common.RTTIManager.Terminalton<TQuote> getTerminalton() {
    return terminalton;
  }
}
