/*
 * A terminal token type: each parser match makes one, and it reports its qualified name and lexer
 * classes for runtime type lookups.
 */
package silver.compiler.extension.templating.syntax;

/**
 * Terminal OpenEscape, the '${' that opens an expression inside a template string.
 */
public class TOpenEscape extends common.Terminal {

  /**
   * Parser path: the lexeme, virtual location and start and end offsets go to Terminal.
   */
  public TOpenEscape (final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation location, int index, int endIndex) {
    super(lexeme, location, index, endIndex);
  }

  /**
   * Builds a token directly from Silver values, as Terminalton.construct does.
   */
  public TOpenEscape (final common.StringCatter lexeme, final silver.core.NLocation location) {
    super(lexeme, location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:templating:syntax:OpenEscape";
  }
  private static String[] lexerclasses = null;
  /**
   * The array is built lazily on the first call and reused afterwards.
   */
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] { "silver:compiler:definition:core:LITERAL" };
    return lexerclasses;
  }
  /**
   * One shared factory instance; getTerminalton returns it.
   */
  public static final common.RTTIManager.Terminalton<TOpenEscape> terminalton = new Terminalton();
  public static final class Terminalton extends common.RTTIManager.Terminalton<TOpenEscape> {
    public Terminalton() {
      super();
    }
    @Override
    public TOpenEscape construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
      return new TOpenEscape(lexeme, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:templating:syntax:OpenEscape";
    }
  }
  @Override
  public common.RTTIManager.Terminalton<TOpenEscape> getTerminalton() {
    return terminalton;
  }
}
