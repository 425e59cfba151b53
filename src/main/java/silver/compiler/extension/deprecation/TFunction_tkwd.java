/*
 * Token class for the Function_tkwd terminal, built either by the parser from a lexeme and its
 * positions or directly from a lexeme and a Location. Its Terminalton lets the runtime create and
 * name it.
 */
package silver.compiler.extension.deprecation;

/**
 * Terminal named Function_tkwd, the legacy Function keyword of an old-style function type; it
 * belongs to the KEYWORD lexer class.
 */
public class TFunction_tkwd extends common.Terminal {

  /**
   * Parser-side constructor, taking the lexeme's start and end indices.
   */
  public TFunction_tkwd (final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation location, int index, int endIndex) {
    super(lexeme, location, index, endIndex);
  }
  
  public TFunction_tkwd (final common.StringCatter lexeme, final silver.core.NLocation location) {
    super(lexeme, location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:deprecation:Function_tkwd";
  }
  /**
   * Shared by every instance and built on first call; it lists only the KEYWORD class.
   */
  private static String[] lexerclasses = null;
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] { "silver:compiler:definition:core:KEYWORD" };
    return lexerclasses;
  }
  public static final common.RTTIManager.Terminalton<TFunction_tkwd> terminalton = new Terminalton();
  public static final class Terminalton extends common.RTTIManager.Terminalton<TFunction_tkwd> {
    public Terminalton() {
      super();
    }
    @Override
    public TFunction_tkwd construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
      return new TFunction_tkwd(lexeme, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:deprecation:Function_tkwd";
    }
  }
  @Override
  public common.RTTIManager.Terminalton<TFunction_tkwd> getTerminalton() {
    return terminalton;
  }
}
