/*
 * Wraps a client and a task ID so that running it calls runTask on that client with that ID.
 */
package app.dalvato;

public final class ClientTaskRunnable implements Runnable {

  public final ApiClient client;

  public final int taskId;

  public ClientTaskRunnable(ApiClient client, int taskId) {
    this.client = client;
    this.taskId = taskId;
  }

  @Override
  public void run() {
    client.runTask(taskId);
  }

}
