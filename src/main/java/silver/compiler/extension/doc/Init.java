/*
 * Runs three initialization phases, each guarded by its own static flag so that a second call
 * returns at once. Each phase forwards to the same phase of silver.core, the doc driver package,
 * the doc core package and then this class itself. init also runs two local steps, one before
 * forwarding and one after, and both are empty here.
 */
package silver.compiler.extension.doc;

import common.DecoratedNode;
import common.TopNode;

public class Init {
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  public static void initAllStatics() {
    if(preInit) return;
    // The flag is set before forwarding, so the self-call below returns immediately instead of
    // recursing.
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.compiler.extension.doc.driver.Init.initAllStatics();
    silver.compiler.extension.doc.core.Init.initAllStatics();
    silver.compiler.extension.doc.Init.initAllStatics();
  }

  public static void init() {
    if(init) return;
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.compiler.extension.doc.driver.Init.init();
    silver.compiler.extension.doc.core.Init.init();
    silver.compiler.extension.doc.Init.init();
    initProductionAttributeDefinitions();
  }

  public static void postInit() {
    if(postInit) return;
    postInit = true;
    silver.core.Init.postInit();
    silver.compiler.extension.doc.driver.Init.postInit();
    silver.compiler.extension.doc.core.Init.postInit();
    silver.compiler.extension.doc.Init.postInit();
  }

  private static void setupInheritedAttributes() {
        }

  private static void initProductionAttributeDefinitions() {
        }

  static final DecoratedNode context = TopNode.singleton;
}
