/*
 * Immutable record that ties a session id and an integer status to its SessionState.
 */
package app.assetpack;

public final class SessionEntry {
  public final int sessionId;
  public final int status;
  public final SessionState state;

  public SessionEntry(int sessionId, int status, SessionState state) {
    this.sessionId = sessionId;
    this.status = status;
    this.state = state;
  }
}
