/*
 * A terminal token type: the parser creates one per match, and it exposes its qualified name and
 * lexer classes plus a factory for rebuilding tokens.
 */
package silver.compiler.extension.templating.syntax;

/**
 * Terminal TripleQuote, the three double quotes that close a multi-line template string.
 */
public class TTripleQuote extends common.Terminal {

  /**
   * Parser constructor taking the lexeme, virtual location and start and end offsets.
   */
  public TTripleQuote (final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation location, int index, int endIndex) {
    super(lexeme, location, index, endIndex);
  }

  /**
   * Builds a token from Silver values, as Terminalton.construct does.
   */
  public TTripleQuote (final common.StringCatter lexeme, final silver.core.NLocation location) {
    super(lexeme, location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:templating:syntax:TripleQuote";
  }
  private static String[] lexerclasses = null;
  /**
   * The array is created lazily on the first call, then returned unchanged.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] { "silver:compiler:definition:core:LITERAL" };
    return lexerclasses;
  }
  /**
   * One factory shared by every token, returned by getTerminalton.
   */
  public static final common.RTTIManager.Terminalton<TTripleQuote> terminalton = new Terminalton();
  public static final class Terminalton extends common.RTTIManager.Terminalton<TTripleQuote> {
    public Terminalton() {
      super();
    }
    @Override
    public TTripleQuote construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
      return new TTripleQuote(lexeme, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:templating:syntax:TripleQuote";
    }
  }
  @Override
  public common.RTTIManager.Terminalton<TTripleQuote> getTerminalton() {
    return terminalton;
  }
}
