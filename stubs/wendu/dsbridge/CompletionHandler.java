// Stand-in for the DSBridge JS bridge library (wendu.dsbridge, not served): the answer to an asynchronous JS call.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    /**
     * Real DSBridge's CompletionHandler also has complete() and setProgressData(T).
     */
    void complete(T retValue);
}
