/*
 * Token type for the Monoid_kwd terminal, constructed either by the scanner from a lexeme, a
 * VirtualLocation and indices, or through the Terminalton from a StringCatter and an NLocation.
 * getName returns the qualified terminal name, and getLexerClasses puts the token in the KEYWORD
 * lexer class alone. Every instance shares one Terminalton and one lazily created lexer-class
 * array.
 */
package silver.compiler.extension.autoattr;

import common.RTTIManager;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TMonoid_kwd
  extends Terminal
{

  public TMonoid_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
    super(lexeme, vl, index, endIndex);
  }

  public TMonoid_kwd(common.StringCatter lexeme, NLocation location) {
    super(lexeme, location);
  }

  @Override
  public String getName() { return "silver:compiler:extension:autoattr:Monoid_kwd"; }

  /**
   * The array is allocated on the first getLexerClasses call and reused after that; the
   * unsynchronized check can allocate more than once under contention, but each copy is identical.
   */
  private static String[] lexerclasses = null;

  @Override
  public String[] getLexerClasses() {

          if (lexerclasses == null) {
                lexerclasses = new String[] {
                        "silver:compiler:definition:core:KEYWORD"
                };
          }
    return lexerclasses;
  }

  public static final RTTIManager.Terminalton<TMonoid_kwd> terminalton = new Terminalton();
  public static final class Terminalton extends RTTIManager.Terminalton<TMonoid_kwd> {

    public Terminalton() {}
    @Override
    public TMonoid_kwd construct(common.StringCatter lexeme, NLocation location) { return new TMonoid_kwd(lexeme, location); }
    @Override
    public final String getName() { return "silver:compiler:extension:autoattr:Monoid_kwd"; }
  }
  @Override
  public final RTTIManager.Terminalton<TMonoid_kwd> getTerminalton() { return terminalton; }
}
