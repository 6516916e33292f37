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

/**
 * A List view over the batch's GraphRequests: every list operation reads or changes the backing
 * requests list.
 */
public class RequestBatch
  extends AbstractList
{
  /**
   * Shared by all batches, so each instance gets a distinct id string: the first batch is "1", the
   * next "2", and so on.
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

  public RequestBatch(Collection<GraphRequest> paramCollection)
  {
    this.batchId = Integer.valueOf(idCounter.incrementAndGet()).toString();
    this.callbacks = new ArrayList();
    this.requests = new ArrayList(paramCollection);
  }

  public RequestBatch(GraphRequest... paramArrayOfGraphRequest)
  {
    this.batchId = Integer.valueOf(idCounter.incrementAndGet()).toString();
    this.callbacks = new ArrayList();
    // Arrays.asList keeps the array's fixed size, so add, remove and clear on a batch built this
    // way throw UnsupportedOperationException; set still works.
    this.requests = Arrays.asList(paramArrayOfGraphRequest);
  }

  /**
   * The raw List overrides cast, so passing anything but a GraphRequest throws ClassCastException.
   */
  public void add(int paramInt, Object paramObject)
  {
    add(paramInt, (GraphRequest)paramObject);
  }

  public boolean add(Object paramObject)
  {
    return add((GraphRequest)paramObject);
  }

  public Object get(int paramInt)
  {
    return getRequest(paramInt);
  }

  public Object remove(int paramInt)
  {
    return removeRequest(paramInt);
  }

  public Object set(int paramInt, Object paramObject)
  {
    return setRequest(paramInt, (GraphRequest)paramObject);
  }

  public final void add(int paramInt, GraphRequest paramGraphRequest)
  {
    this.requests.add(paramInt, paramGraphRequest);
  }

  public final boolean add(GraphRequest paramGraphRequest)
  {
    return this.requests.add(paramGraphRequest);
  }

  public void addCallback(BatchCallback paramBatchCallback)
  {
    // Callbacks are compared with equals, so registering the same callback twice keeps a single
    // entry.
    if (!this.callbacks.contains(paramBatchCallback))
      this.callbacks.add(paramBatchCallback);
  }

  public final void clear()
  {
    this.requests.clear();
  }

  public final GraphRequest getRequest(int paramInt)
  {
    return (GraphRequest)this.requests.get(paramInt);
  }

  public final String getBatchId()
  {
    return this.batchId;
  }

  /**
   * Returns the live list, so changes made through it affect this batch.
   */
  public final List<BatchCallback> getCallbacks()
  {
    return this.callbacks;
  }

  public int getProgressCount()
  {
    return this.progressCount;
  }

  public final List<GraphRequest> getRequests()
  {
    // Returns the live list, not a copy.
    return this.requests;
  }

  public final String getTag()
  {
    return this.tag;
  }

  public final GraphRequest removeRequest(int paramInt)
  {
    return (GraphRequest)this.requests.remove(paramInt);
  }

  public final GraphRequest setRequest(int paramInt, GraphRequest paramGraphRequest)
  {
    return (GraphRequest)this.requests.set(paramInt, paramGraphRequest);
  }

  public final int size()
  {
    return this.requests.size();
  }

  List<GraphResponse> createResults()
  {
    return GraphRequest.executeBatchAndWait(this);
  }

  GraphRequestAsyncTask createConnection()
  {
    return GraphRequest.executeBatchAsync(this);
  }

  /**
   * Nothing is cached: each call builds a new connection.
   */
  public final GraphRequestAsyncTask getConnection()
  {
    return createConnection();
  }

  public final Handler getHandler()
  {
    return this.handler;
  }

  /**
   * Each call builds the results again.
   */
  public final List<GraphResponse> getResults()
  {
    return createResults();
  }

  final void setHandler(Handler paramHandler)
  {
    this.handler = paramHandler;
  }

  public static abstract interface OnProgressCallback extends RequestBatch.BatchCallback
  {
    public abstract void onBatchProgress(RequestBatch paramRequestBatch, long paramLong1, long paramLong2);
  }

  public static abstract interface BatchCallback
  {
    public abstract void onBatchCompleted(RequestBatch paramRequestBatch);
  }
}
