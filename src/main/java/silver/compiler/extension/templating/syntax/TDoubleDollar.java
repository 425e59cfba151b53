/*
 * Defines the DoubleDollar terminal as a common.Terminal subclass. It is built either by the
 * lexer, from a Copper VirtualLocation with start and end indexes, or by its Terminalton, from a
 * StringCatter lexeme and a Location node.
 */
package silver.compiler.extension.templating.syntax;

public class TDoubleDollar extends common.Terminal {

  public TDoubleDollar (final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation location, int index, int endIndex) {
    super(lexeme, location, index, endIndex);
  }
  
  public TDoubleDollar (final common.StringCatter lexeme, final silver.core.NLocation location) {
    super(lexeme, location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:templating:syntax:DoubleDollar";
  }
  private static String[] lexerclasses = null;
  /**
   * Creates the class list on the first call and returns the cached static array afterwards;
   * DoubleDollar belongs to the LITERAL lexer class.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] { "silver:compiler:definition:core:LITERAL" };
    return lexerclasses;
  }
  /**
   * A shared runtime descriptor whose construct method uses the lexeme-and-location constructor.
   */
  public static final common.RTTIManager.Terminalton<TDoubleDollar> terminalton = new Terminalton();
  public static final class Terminalton extends common.RTTIManager.Terminalton<TDoubleDollar> {
    public Terminalton() {
      super();
    }
    @Override
    public TDoubleDollar construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
      return new TDoubleDollar(lexeme, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:templating:syntax:DoubleDollar";
    }
  }
  @Override
  public common.RTTIManager.Terminalton<TDoubleDollar> getTerminalton() {
    return terminalton;
  }
}
