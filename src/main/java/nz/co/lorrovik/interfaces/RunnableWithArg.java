/*
 * Like Runnable, except run receives one argument of type T.
 */
package nz.co.lorrovik.interfaces;

public interface RunnableWithArg<T> {
    void run(T arg);
}
