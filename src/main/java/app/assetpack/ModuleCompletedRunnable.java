package app.assetpack;

import com.google.android.play.core.common.LocalTestingException;

import java.util.Objects;

/**
 * Marks a module of a session as completed with status 4 in the local testing manager.
 */
public final class ModuleCompletedRunnable implements Runnable {

  /** Service whose module status is updated. */
  public final PackFileManager manager;

  /** Session of the completed module. */
  public final int sessionId;

  /** Name of the completed module. */
  public final String moduleName;

  public ModuleCompletedRunnable(PackFileManager manager, int sessionId, String moduleName) {
    this.manager = manager;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
  }

  @Override
  public final void run() {
    PackFileManager manager = this.manager;
    int sessionId = this.sessionId;
    String moduleName = this.moduleName;

    // Fails fast on a null manager before the status update is attempted.
    Objects.requireNonNull(manager);
    try {
      manager.setModuleStatus(sessionId, moduleName, 4);
    } catch (LocalTestingException exception) {
      // Log failures encountered during completion processing
      PackFileManager.LOGGER.a(5, "notifyModuleCompleted failed", new Object[]{exception});
    }
  }
}
