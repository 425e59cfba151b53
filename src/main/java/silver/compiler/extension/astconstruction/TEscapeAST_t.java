/*
 * Defines a lexer terminal whose name and lexer class are fixed strings; it is built either from a
 * parser location with start and end indices or from a lexeme and a location node. The lexer class
 * array is created on first call and reused after that. Terminalton lets the runtime build this
 * terminal from a lexeme and a location, and getTerminalton returns its one shared instance.
 */
package silver.compiler.extension.astconstruction;

/**
 * Terminal named EscapeAST_t, the escape that opens an antiquoted expression inside an AST literal;
 * it belongs to the Antiquote lexer class.
 */
public class TEscapeAST_t extends common.Terminal {

  /**
   * Parser-side constructor: the location and the start and end indices go straight to Terminal.
   */
  public TEscapeAST_t (final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation location, int index, int endIndex) {
    super(lexeme, location, index, endIndex);
  }
  
  public TEscapeAST_t (final common.StringCatter lexeme, final silver.core.NLocation location) {
    super(lexeme, location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:astconstruction:EscapeAST_t";
  }
  /**
   * Shared by all instances; built on the first call to getLexerClasses and reused, and the class
   * it names lies in the silverconstruction grammar.
   */
  private static String[] lexerclasses = null;
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] { "silver:compiler:extension:silverconstruction:Antiquote" };
    return lexerclasses;
  }
  public static final common.RTTIManager.Terminalton<TEscapeAST_t> terminalton = new Terminalton();
  public static final class Terminalton extends common.RTTIManager.Terminalton<TEscapeAST_t> {
    public Terminalton() {
      super();
    }
    @Override
    public TEscapeAST_t construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
      return new TEscapeAST_t(lexeme, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:astconstruction:EscapeAST_t";
    }
  }
  @Override
  public common.RTTIManager.Terminalton<TEscapeAST_t> getTerminalton() {
    return terminalton;
  }
}
