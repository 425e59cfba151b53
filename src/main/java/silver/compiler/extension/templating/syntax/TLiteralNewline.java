/*
 * Defines the LiteralNewline terminal as a subclass of common.Terminal. Instances come from the
 * lexer, built from a Copper VirtualLocation and an index range, or from the Terminalton, built
 * from a StringCatter lexeme and a Location node.
 */
package silver.compiler.extension.templating.syntax;

public class TLiteralNewline extends common.Terminal {

  public TLiteralNewline (final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation location, int index, int endIndex) {
    super(lexeme, location, index, endIndex);
  }
  
  public TLiteralNewline (final common.StringCatter lexeme, final silver.core.NLocation location) {
    super(lexeme, location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:templating:syntax:LiteralNewline";
  }
  private static String[] lexerclasses = null;
  /**
   * Builds the one-element class array on first use and hands back the cached array on every later
   * call, placing the terminal in LITERAL.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] { "silver:compiler:definition:core:LITERAL" };
    return lexerclasses;
  }
  /**
   * The shared descriptor for this terminal; construct uses the lexeme-and-location constructor.
   */
  public static final common.RTTIManager.Terminalton<TLiteralNewline> terminalton = new Terminalton();
  public static final class Terminalton extends common.RTTIManager.Terminalton<TLiteralNewline> {
    public Terminalton() {
      super();
    }
    @Override
    public TLiteralNewline construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
      return new TLiteralNewline(lexeme, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:templating:syntax:LiteralNewline";
    }
  }
  @Override
  public common.RTTIManager.Terminalton<TLiteralNewline> getTerminalton() {
    return terminalton;
  }
}
