/*
 * A terminal token type: the parser creates one per match, with its text and position, and it
 * reports its qualified name and lexer classes to the runtime.
 */
package silver.compiler.extension.templating.syntax;

/**
 * Terminal named LiteralQuote, a double-quote character in the water of a template; it belongs to
 * the LITERAL lexer class.
 */
public class TLiteralQuote extends common.Terminal {

  /**
   * Used by the parser, which supplies the lexeme, the virtual location and the start and end
   * offsets.
   */
  public TLiteralQuote (final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation location, int index, int endIndex) {
    super(lexeme, location, index, endIndex);
  }
  
  /**
   * Builds a token from Silver-level values, as Terminalton.construct does.
   */
  public TLiteralQuote (final common.StringCatter lexeme, final silver.core.NLocation location) {
    super(lexeme, location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:templating:syntax:LiteralQuote";
  }
  private static String[] lexerclasses = null;
  /**
   * The array is created on the first call and then reused.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] { "silver:compiler:definition:core:LITERAL" };
    return lexerclasses;
  }
  /**
   * Single shared factory, returned by getTerminalton for runtime type lookups.
   */
  public static final common.RTTIManager.Terminalton<TLiteralQuote> terminalton = new Terminalton();
  public static final class Terminalton extends common.RTTIManager.Terminalton<TLiteralQuote> {
    public Terminalton() {
      super();
    }
    @Override
    public TLiteralQuote construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
      return new TLiteralQuote(lexeme, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:templating:syntax:LiteralQuote";
    }
  }
  @Override
  public common.RTTIManager.Terminalton<TLiteralQuote> getTerminalton() {
    return terminalton;
  }
}
