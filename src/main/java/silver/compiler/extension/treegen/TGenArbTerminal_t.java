/*
 * Token class for the genArbTerminal keyword. Each instance holds a lexeme and a location, taken
 * either from the parser's virtual location and indices or from a Silver Location. The static
 * terminalton gives reflection code its name and lets it construct tokens.
 */
package silver.compiler.extension.treegen;

/**
 * Terminal named GenArbTerminal_t, the genArbTerminal keyword of a random terminal generator
 * expression; it belongs to the KEYWORD lexer class.
 */
public class TGenArbTerminal_t extends common.Terminal {

  /**
   * Constructor taking the parser's location and the token's start and end indices.
   */
  public TGenArbTerminal_t (final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation location, int index, int endIndex) {
    super(lexeme, location, index, endIndex);
  }
  
  /**
   * Constructor taking a Silver Location; Terminalton.construct uses this form.
   */
  public TGenArbTerminal_t (final common.StringCatter lexeme, final silver.core.NLocation location) {
    super(lexeme, location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:treegen:GenArbTerminal_t";
  }
  /**
   * Filled in on the first call to getLexerClasses and then reused; the method returns the same
   * array each time.
   */
  private static String[] lexerclasses = null;
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] { "silver:compiler:definition:core:KEYWORD" };
    return lexerclasses;
  }
  public static final common.RTTIManager.Terminalton<TGenArbTerminal_t> terminalton = new Terminalton();
  public static final class Terminalton extends common.RTTIManager.Terminalton<TGenArbTerminal_t> {
    public Terminalton() {
      super();
    }
    @Override
    public TGenArbTerminal_t construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
      return new TGenArbTerminal_t(lexeme, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:treegen:GenArbTerminal_t";
    }
  }
  @Override
  public common.RTTIManager.Terminalton<TGenArbTerminal_t> getTerminalton() {
    return terminalton;
  }
}
