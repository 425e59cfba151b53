/*
 * A terminal token type: the parser makes one per match of plain text, and it reports its name,
 * belongs to no lexer class and supplies a token factory.
 */
package silver.compiler.extension.templating.syntax;

/**
 * Terminal WaterString: a run of plain template text (no quote, backslash, dollar or line break).
 */
public class TWaterString extends common.Terminal {

  /**
   * Parser constructor with the lexeme, location and start and end offsets.
   */
  public TWaterString (final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation location, int index, int endIndex) {
    super(lexeme, location, index, endIndex);
  }

  /**
   * Rebuilds a token from a StringCatter lexeme and a Silver Location.
   */
  public TWaterString (final common.StringCatter lexeme, final silver.core.NLocation location) {
    super(lexeme, location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:templating:syntax:WaterString";
  }
  private static String[] lexerclasses = null;
  /**
   * Returns an empty array, never null, since this terminal belongs to no lexer class.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] {  };
    return lexerclasses;
  }
  /**
   * Shared factory instance returned by getTerminalton.
   */
  public static final common.RTTIManager.Terminalton<TWaterString> terminalton = new Terminalton();
  public static final class Terminalton extends common.RTTIManager.Terminalton<TWaterString> {
    public Terminalton() {
      super();
    }
    @Override
    public TWaterString construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
      return new TWaterString(lexeme, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:templating:syntax:WaterString";
    }
  }
  @Override
  public common.RTTIManager.Terminalton<TWaterString> getTerminalton() {
    return terminalton;
  }
}
