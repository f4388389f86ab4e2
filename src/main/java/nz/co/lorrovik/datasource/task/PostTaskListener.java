/*
 * Receives a load task's result, called from onPostExecute on the main thread.
 */
package nz.co.lorrovik.datasource.task;

public interface PostTaskListener<K> {
    void onPostTask(K result);
}
