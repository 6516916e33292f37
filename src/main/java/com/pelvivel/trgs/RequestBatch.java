/*
 * An ordered list of Facebook GraphRequests with a process-unique id, optional tag, handler and
 * completion callbacks. The raw List methods cast their argument and delegate to the typed
 * methods, all backed by the requests list. getResults executes the whole batch synchronously
 * through GraphRequest, while getConnection starts a new asynchronous execution on every call.
 */
package com.pelvivel.trgs;

import android.os.Handler;

import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestBatch
  extends AbstractList
{
  /**
   * Shared by all instances: the first batch created gets id 1, the second 2, and so on.
   */
  private static AtomicInteger idCounter = new AtomicInteger();
  private Handler handler;
  private final String batchId;
  private List<BatchCallback> callbacks;
  private int progressCount = 0;
  private List<GraphRequest> requests = new ArrayList();
  private String tag;

  public RequestBatch()
  {
    this.batchId = Integer.valueOf(idCounter.incrementAndGet()).toString();
    this.callbacks = new ArrayList();
    this.requests = new ArrayList();
  }

  public RequestBatch(Collection<GraphRequest> requests)
  {
    this.batchId = Integer.valueOf(idCounter.incrementAndGet()).toString();
    this.callbacks = new ArrayList();
    // Copies the collection, so later changes to the caller's collection do not affect the batch.
    this.requests = new ArrayList(requests);
  }

  public RequestBatch(GraphRequest... requests)
  {
    this.batchId = Integer.valueOf(idCounter.incrementAndGet()).toString();
    this.callbacks = new ArrayList();
    // Arrays.asList gives a fixed-size list backed by the array: set works, but add, remove and
    // clear throw UnsupportedOperationException.
    this.requests = Arrays.asList(requests);
  }

  public void add(int index, Object element)
  {
    // A non-GraphRequest element fails here with ClassCastException.
    add(index, (GraphRequest)element);
  }

  public boolean add(Object element)
  {
    return add((GraphRequest)element);
  }

  public Object get(int index)
  {
    return getRequest(index);
  }

  public Object remove(int index)
  {
    return removeRequest(index);
  }

  public Object set(int index, Object element)
  {
    return setRequest(index, (GraphRequest)element);
  }

  public final void add(int index, GraphRequest request)
  {
    this.requests.add(index, request);
  }

  public final boolean add(GraphRequest request)
  {
    return this.requests.add(request);
  }

  public void addCallback(BatchCallback callback)
  {
    // contains uses equals, so registering the same callback twice keeps one entry.
    if (!this.callbacks.contains(callback))
      this.callbacks.add(callback);
  }

  public final void clear()
  {
    this.requests.clear();
  }

  public final GraphRequest getRequest(int index)
  {
    return this.requests.get(index);
  }

  public final String getBatchId()
  {
    return this.batchId;
  }

  public final List<BatchCallback> getCallbacks()
  {
    // Returns the internal list, not a copy; changes through it affect the batch.
    return this.callbacks;
  }

  public int getProgressCount()
  {
    return this.progressCount;
  }

  public final List<GraphRequest> getRequests()
  {
    return this.requests;
  }

  public final String getTag()
  {
    return this.tag;
  }

  public final GraphRequest removeRequest(int index)
  {
    return this.requests.remove(index);
  }

  public final GraphRequest setRequest(int index, GraphRequest request)
  {
    return this.requests.set(index, request);
  }

  public final int size()
  {
    return this.requests.size();
  }

  List<GraphResponse> createResults()
  {
    // Blocks the calling thread until every request in the batch has a response.
    return GraphRequest.executeBatchAndWait(this);
  }

  GraphRequestAsyncTask createConnection()
  {
    return GraphRequest.executeBatchAsync(this);
  }

  public final GraphRequestAsyncTask getConnection()
  {
    // Each call runs the batch again.
    return createConnection();
  }

  public final Handler getHandler()
  {
    return this.handler;
  }

  public final List<GraphResponse> getResults()
  {
    return createResults();
  }

  final void setHandler(Handler handler)
  {
    this.handler = handler;
  }

  /**
   * Extends BatchCallback, so it can be registered through addCallback like any completion
   * callback.
   */
  public static interface OnProgressCallback extends RequestBatch.BatchCallback
  {
    void onBatchProgress(RequestBatch batch, long current, long max);
  }

  public static interface BatchCallback
  {
    void onBatchCompleted(RequestBatch batch);
  }
}
