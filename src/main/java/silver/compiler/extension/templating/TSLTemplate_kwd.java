/*
 * Defines the token type for SLTemplate_kwd: tokens come from scanner input or from a lexeme and
 * Location, and each reports its name and its one lexer class, LITERAL.
 */
package silver.compiler.extension.templating;

/**
 * Terminal SLTemplate_kwd, the 's"' that opens a single-line string template.
 */
public class TSLTemplate_kwd extends common.Terminal {

  public TSLTemplate_kwd (final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation location, int index, int endIndex) {
    super(lexeme, location, index, endIndex);
  }

  /**
   * Used by Terminalton.construct to rebuild a token from a lexeme and Location.
   */
  public TSLTemplate_kwd (final common.StringCatter lexeme, final silver.core.NLocation location) {
    super(lexeme, location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:templating:SLTemplate_kwd";
  }
  /**
   * Null until the first getLexerClasses call fills it; after that, one array serves every token
   * of this type.
   */
  private static String[] lexerclasses = null;
  public String[] getLexerClasses() {
    if(lexerclasses == null)
      lexerclasses = new String[] { "silver:compiler:definition:core:LITERAL" };
    return lexerclasses;
  }
  /**
   * The shared descriptor that getTerminalton returns.
   */
  public static final common.RTTIManager.Terminalton<TSLTemplate_kwd> terminalton = new Terminalton();
  public static final class Terminalton extends common.RTTIManager.Terminalton<TSLTemplate_kwd> {
    public Terminalton() {
      super();
    }
    @Override
    public TSLTemplate_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
      return new TSLTemplate_kwd(lexeme, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:templating:SLTemplate_kwd";
    }
  }
  @Override
  public common.RTTIManager.Terminalton<TSLTemplate_kwd> getTerminalton() {
    return terminalton;
  }
}
