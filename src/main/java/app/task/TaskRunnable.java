/*
 * Packs many small deferred actions into one Runnable: a constructor fixes an integer kind and
 * stores the two objects that action needs, and run() switches on kind, casting target and payload
 * to the types that branch expects. If a kind is paired with objects of the wrong types, the error
 * shows up only as a ClassCastException when run() executes. Some branches reuse the instance
 * itself: kind 6 drains a serial queue through runWorker and parks the current task in payload so
 * toString can report it, kinds 7 and 21 repost this same object, and kind 15 hands it to a
 * delayed kind-13 wrapper.
 */
package app.task;

import log.LogEvent;

import logging.ModelType;
import logging.EventName;
import logging.AggregateBuilder;
import logging.EventKey;
import logging.LogTask;
import logging.Aggregate;
import logging.EventLogger;
import logging.LatencyStatsBuilder;
import logging.LatencyStats;

import ids.SpecIds;


import measurement.Flags;
import measurement.Engine;
import measurement.UserProperty;
import measurement.EventUtils;
import measurement.AppRecord;
import measurement.Frontend;
import measurement.Logger;
import measurement.Settings;
import measurement.Connection;
import measurement.ServiceConnector;
import measurement.MeasurementHost;
import measurement.JobCallback;
import measurement.NotifyTask;
import measurement.EventRecord;
import measurement.Trigger;
import measurement.Component;

import android.app.Application;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.work.Worker;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import work.WorkerRunner;

import channels.ChannelMessage;

import checks.Checks;

import model.JobSpec;

import event.EventBuilder;

/**
 * A runnable whose behaviour is selected by {@link #kind}; {@link #target} and
 * {@link #payload} hold the objects the selected action works on.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run() and toString(); every value from 0 through 28 has its own case,
     * and any other value falls to the default branch, which treats target as a foreground update.
     */
    public final int kind;
    /**
     * Fixed at construction; for most kinds this is the object acted upon, but kinds 2, 4, 12, 13,
     * 20 and 26 use it as the argument or data instead.
     */
    public final Object target;
    /**
     * Left non-final because runWorker writes each polled task here and clears it after the task
     * runs, and toString for kind 6 reads it to tell running from idle.
     */
    public Object payload;

    /**
     * Stores the values as given, with no null checks, so the caller must pass objects that match
     * the casts of the chosen kind in run().
     */
    public TaskRunnable(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Same fields, but in the order payload, target, kind; swapping the two objects still compiles
     * and fails only when run() casts them.
     */
    public TaskRunnable(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Kind 15; requireNonNull makes a null connection fail here, at construction, rather than
     * later inside run().
     */
    public TaskRunnable(Connection client, com.google.android.gms.common.b_2 info) {
        this.kind = 15;
        this.payload = info;
        Objects.requireNonNull(client);
        this.target = client;
    }

    /**
     * Kind 7; the component is needed in run() to decide whether to repost, and the delayed
     * runnable is what eventually fires.
     */
    public TaskRunnable(measurement.DelayedRunnable delayed, Component component) {
        this.kind = 7;
        this.payload = component;
        Objects.requireNonNull(delayed);
        this.target = delayed;
    }

    /**
     * Kind 8; run() applies or removes the conditional property through the handler's engine.
     */
    public TaskRunnable(measurement.ServiceHandler handler, measurement.ConditionalProperty property) {
        this.kind = 8;
        this.payload = property;
        Objects.requireNonNull(handler);
        this.target = handler;
    }

    /**
     * Kind 10; run() passes the flag to the frontend's setEnabled.
     */
    public TaskRunnable(Frontend service, Boolean allowed) {
        this.kind = 10;
        this.payload = allowed;
        Objects.requireNonNull(service);
        this.target = service;
    }

    /**
     * Kind 11; run() installs the listener as the frontend's interceptor, reached through the
     * owner service.
     */
    public TaskRunnable(
        AppMeasurementDynamiteService owner,
        model.Interceptor listener
    ) {
        this.kind = 11;
        this.payload = listener;
        Objects.requireNonNull(owner);
        this.target = owner;
    }

    /**
     * Kind 9; the bundle carries the named fields run() reads to rebuild the conditional property
     * to clear.
     */
    public TaskRunnable(Frontend service, Bundle bundle) {
        this.kind = 9;
        this.payload = bundle;
        Objects.requireNonNull(service);
        this.target = service;
    }

    /**
     * Unlike most constructors, this one stores the logger as payload and the detector source as
     * target, and performs no null check.
     */
    public TaskRunnable(EventLogger logger, detector.DetectorSource source) {
        this.kind = 2;
        this.payload = logger;
        this.target = source;
    }

    /**
     * Kind 17; run() feeds the finished task into the listener's continuation.
     */
    public TaskRunnable(tasks.ContinuationListener listener, tasks.PendingTask task) {
        this.kind = 17;
        this.payload = task;
        Objects.requireNonNull(listener);
        this.target = listener;
    }

    /**
     * Kind 18; run() reports the finished task's error to the entry's failure listener.
     */
    public TaskRunnable(tasks.ListenerEntry entry, tasks.PendingTask task) {
        this.kind = 18;
        this.payload = task;
        Objects.requireNonNull(entry);
        this.target = entry;
    }

    /**
     * Kind 19; the byte argument only separates this overload from the kind-18 one with the same
     * object types and is not stored.
     */
    public TaskRunnable(tasks.ListenerEntry entry, tasks.PendingTask task, byte variant) {
        this.kind = 19;
        this.payload = task;
        Objects.requireNonNull(entry);
        this.target = entry;
    }

    /**
     * Kind 6; payload starts null, which toString reads as no task running.
     */
    public TaskRunnable(serial.SerialExecutor owner) {
        this.kind = 6;
        this.target = owner;
    }

    /**
     * Kind 21; run() keeps reposting itself on the view while the behavior's helper is still
     * settling.
     */
    public TaskRunnable(SwipeDismissBehavior behavior, View view, boolean enabled) {
        this.kind = 21;
        this.target = behavior;
        this.payload = view;
    }

    /**
     * Looks up the work id in the processor's started map, then its enqueued map, and if the
     * runner's spec has constraints, records it with the watcher and pushes the whole tracked set
     * to the controller.
     */
    private final void trackWorker() {
        work.WorkProcessor processor = ((constraints.ConstraintWatcher) target).runtime.processor;
        String workId = (String) payload;
        // The spec is copied out under the processor lock and that lock is released before the
        // watcher lock is taken, so the two locks are never held at once.
        Object lock = processor.lock;
        JobSpec spec;
        synchronized (lock) {
            // Started runners are checked first, so an id present in both maps resolves to the
            // started one.
            WorkerRunner workerRunner = (WorkerRunner) processor.started.get(workId);
            if (workerRunner == null) {
                workerRunner = (WorkerRunner) processor.enqueued.get(workId);
            }
            if (workerRunner != null) {
                spec = workerRunner.spec;
            } else {
                spec = null;
            }
        }
        // A missing runner or a spec without constraints leaves the watcher untouched.
        if (spec != null && spec.hasConstraints()) {
            synchronized (((constraints.ConstraintWatcher) target).lock) {
                ((constraints.ConstraintWatcher) target).specs.put(SpecIds.idOf(spec), spec);
                ((constraints.ConstraintWatcher) target).tracked.add(spec);
                constraints.ConstraintWatcher watcher = (constraints.ConstraintWatcher) target;
                // The controller receives the full tracked collection, not just the spec added
                // now.
                watcher.controller.update(watcher.tracked);
            }
        }
    }

    /** Drains the executor's queue on the current thread, keeping the interrupt status. */
    public void runWorker() {
        // Tracks whether this pass has already claimed the executor, so the state check and run
        // count happen once per drain rather than once per task.
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                ArrayDeque queue = ((serial.SerialExecutor) target).queue;
                synchronized (queue) {
                    if (!started) {
                        serial.SerialExecutor owner = (serial.SerialExecutor) target;
                        // State 4 is the value toString prints as RUNNING; if it is already set,
                        // another worker owns the queue and this one leaves without polling.
                        if (owner.state == 4) {
                            return;
                        }
                        // Counts drains; each successful claim increments it by one.
                        owner.runCount += 1L;
                        owner.state = 4;
                        started = true;
                    }
                    // Polling happens under the queue lock, so the empty check and the switch back
                    // to state 1 (IDLE) are atomic with respect to code that adds to the queue
                    // under the same lock.
                    payload = (Runnable) queue.poll();
                    if (payload == null) {
                        ((serial.SerialExecutor) target).state = 1;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not leak
                // into the next; the flags are ORed together and restored in the outer finally.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    serial.SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + payload, e);
                } finally {
                    // Cleared even after a failure so toString reports the executor state, not a
                    // finished task.
                    payload = null;
                }
            }
        } finally {
            // Restores the interrupt once on exit if any task saw it, whether the loop ended
            // normally or by an Error.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            // Copies the outcome of the payload future into the result: a normal value is set as
            // the value, an ExecutionException is unwrapped to its cause (or kept if it has none),
            // and runtime exceptions or errors become the failure directly.
            case 0:
                {
                    ResultFuture result = (ResultFuture) target;
                    Object value;
                    try {
                        value = FutureUtils.getDone((pending.PendingFuture) payload);
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            result.setFailure(e);
                            return;
                        }
                        result.setFailure(cause);
                        return;
                    } catch (RuntimeException | Error e) {
                        result.setFailure(e);
                        return;
                    }
                    result.setValue(value);
                    return;
                }
            case 1:
                ((Application) payload).unregisterActivityLifecycleCallbacks((lifecycle.ActivityCallbacks) target);
                return;
            case 2:
                {
                    EventLogger logger = (EventLogger) payload;
                    HashMap latencies = logger.pendingLatencies;
                    EventName eventName = EventName.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
                    logging.KeyedLists grouped = (logging.KeyedLists) latencies.get(eventName);
                    if (grouped != null) {
                        for (Object key : (logging.KeySet) grouped.keys()) {
                            Collection collection = (Collection) grouped.map.get(key);
                            // A key with no stored collection is treated as an empty list.
                            if (collection == null) {
                                collection = new ArrayList(3);
                            }
                            List list = (List) collection;
                            // Copying into a new ArrayList means the sort below orders only the
                            // copy, never the stored list.
                            ArrayList sorted = new ArrayList<>(list instanceof RandomAccess
                                    ? new logging.RandomAccessWrappedList(grouped, key, list, null)
                                    : new collect.WrappedList(grouped, key, list, null));
                            Collections.sort(sorted);
                            LatencyStatsBuilder statsBuilder = new LatencyStatsBuilder();
                            long total = 0L;
                            for (Long latency : (ArrayList<Long>) sorted) {
                                total = latency + total;
                            }
                            // Integer division truncates: latencies 10, 20 and 40 give total 70
                            // and average 23; the mask clears the sign bit, so a non-negative
                            // value is unchanged and a negative one becomes a large positive
                            // number.
                            statsBuilder.average = total / sorted.size() & Long.MAX_VALUE;
                            statsBuilder.max = EventLogger.percentile(sorted, 100.0) & Long.MAX_VALUE;
                            statsBuilder.p75 = EventLogger.percentile(sorted, 75.0) & Long.MAX_VALUE;
                            statsBuilder.p50 = EventLogger.percentile(sorted, 50.0) & Long.MAX_VALUE;
                            statsBuilder.p25 = EventLogger.percentile(sorted, 25.0) & Long.MAX_VALUE;
                            statsBuilder.min = EventLogger.percentile(sorted, 0.0) & Long.MAX_VALUE;
                            LatencyStats stats = new LatencyStats(statsBuilder);
                            int size = sorted.size();
                            detector.DetectorSource source = (detector.DetectorSource) target;
                            EventKey eventKey = (EventKey) key;
                            EventBuilder builder = new EventBuilder(3, false);
                            // The model type follows the detector's configuration flag: thick when
                            // set, thin otherwise.
                            builder.modelType = ((options.ModelOptions) source.config).thick ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                            AggregateBuilder aggregateBuilder = new AggregateBuilder();
                            // The count gets the same sign-bit mask as the latencies, here against
                            // Integer.MAX_VALUE.
                            aggregateBuilder.count = size & Integer.MAX_VALUE;
                            aggregateBuilder.key = eventKey;
                            aggregateBuilder.stats = stats;
                            builder.aggregate = new Aggregate(aggregateBuilder);
                            LogEvent logEvent = new LogEvent(builder, 0);
                            String tag = logger.getTag();
                            // Sending goes through the background executor so the current thread
                            // does not wait for it.
                            exec.BackgroundExecutor.INSTANCE.execute(new LogTask(logger, logEvent, eventName, tag, 0));
                        }
                        // Removed after all keys are processed, so each group is emitted once and
                        // the next call finds nothing for this event name unless new latencies
                        // arrive.
                        latencies.remove(eventName);
                    }
                    return;
                }
            case 3:
                {
                    // finish() runs in the finally block, so the tracker is told the task ended
                    // even when the task throws.
                    track.TaskTracker tracker = (track.TaskTracker) target;
                    try {
                        ((Runnable) payload).run();
                    } finally {
                        tracker.finish();
                    }
                    return;
                }
            case 4:
                ((function.ValueConsumer) payload).accept(target);
                return;
            case 5:
                {
                    hooks.ViewHooks viewHooks = ((viewer.PageListener) target).view.callbacks;
                    pages.PageException error = (pages.PageException) payload;
                    int page = error.page;
                    Throwable cause = error.getCause();
                    listeners.PageErrorListener listener = (listeners.PageErrorListener) viewHooks.errorListener;
                    if (listener != null) {
                        HashMap map = new HashMap<>();
                        map.put("page", page);
                        map.put("error", cause.toString());
                        ((plugin.ViewerPlugin) listener.plugin).channel.send("onPageError", map, null);
                    } else {
                        Log.e("f", "Cannot open page " + error.page, error.getCause());
                    }
                    return;
                }
            case 6:
                // runWorker already catches RuntimeException, so only an Error reaches this
                // handler; it resets the state to 1 under the queue lock so a later submission can
                // start a new worker, then rethrows.
                try {
                    runWorker();
                    return;
                } catch (Error e) {
                    synchronized (((serial.SerialExecutor) target).queue) {
                        ((serial.SerialExecutor) target).state = 1;
                    }
                    throw e;
                }
            case 7:
                {
                    Component component = (Component) payload;
                    component.ensureReady();
                    if (threads.ThreadChecks.isMainThread()) {
                        component.scheduler().post(this);
                    } else {
                        measurement.DelayedRunnable delayed = (measurement.DelayedRunnable) target;
                        // Clearing scheduledAt before firing makes a repeated run a no-op: with
                        // scheduledAt 500 the first run fires and sets 0, and a second run sees 0
                        // and skips.
                        boolean wasScheduled = delayed.scheduledAt != 0L;
                        delayed.scheduledAt = 0L;
                        if (wasScheduled) {
                            delayed.fire();
                        }
                    }
                    return;
                }
            case 8:
                {
                    measurement.ServiceHandler handler = (measurement.ServiceHandler) target;
                    handler.engine.verifyReady();
                    measurement.ConditionalProperty property = (measurement.ConditionalProperty) payload;
                    Object value = property.property.getValue();
                    Engine engine = handler.engine;
                    if (value == null) {
                        String appId = property.appId;
                        Checks.checkNotNull(appId);
                        AppRecord app = engine.findApp(appId);
                        if (app != null) {
                            engine.removeConditional(property, app);
                        }
                    } else {
                        String appId = property.appId;
                        Checks.checkNotNull(appId);
                        AppRecord app = engine.findApp(appId);
                        if (app != null) {
                            engine.applyConditional(property, app);
                        }
                    }
                    return;
                }
            case 9:
                {
                    Frontend frontend = (Frontend) target;
                    frontend.checkOnWorker();
                    frontend.checkInitialized();
                    Bundle bundle = (Bundle) payload;
                    String name = bundle.getString("name");
                    Checks.checkNotEmpty(name);
                    MeasurementHost host = (MeasurementHost) frontend.host;
                    if (!host.isEnabled()) {
                        Logger logger = host.logger;
                        MeasurementHost.ensureStarted(logger);
                        logger.verbose.log("Conditional property not cleared since app measurement is disabled");
                    } else {
                        // The user property gets an empty string value, since only the name is
                        // needed to identify what to clear.
                        UserProperty userProperty = new UserProperty(0L, null, name, "");
                        EventRecord expiredEvent;
                        try {
                            EventUtils eventUtils = host.eventUtils;
                            MeasurementHost.ensureInitialized(eventUtils);
                            bundle.getString("app_id");
                            expiredEvent = eventUtils.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"),
                                    "", bundle.getLong("creation_timestamp"), true);
                        } catch (IllegalArgumentException e) {
                            return;
                        }
                        measurement.ConditionalProperty property = new measurement.ConditionalProperty(bundle.getString("app_id"), "", userProperty,
                                bundle.getLong("creation_timestamp"), bundle.getBoolean("active"),
                                bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null,
                                bundle.getLong("time_to_live"), expiredEvent);
                        host.client().clearConditional(property);
                    }
                    return;
                }
            case 10:
                ((Frontend) target).setEnabled((Boolean) payload, true);
                return;
            case 11:
                {
                    Frontend frontend = ((AppMeasurementDynamiteService) target).f.frontend;
                    MeasurementHost.ensureActive(frontend);
                    model.Interceptor interceptor = (model.Interceptor) payload;
                    frontend.checkOnWorker();
                    frontend.checkInitialized();
                    model.Interceptor current = frontend.interceptor;
                    if (interceptor != current) {
                        Checks.require("EventInterceptor already set.", current == null);
                    }
                    frontend.interceptor = interceptor;
                    return;
                }
            case 12:
                {
                    Frontend frontend = (Frontend) payload;
                    frontend.checkOnWorker();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Settings settings = ((MeasurementHost) frontend.host).settings;
                        MeasurementHost.ensureInitialized(settings);
                        SparseArray triggerTimes = settings.triggerTimes();
                        for (Trigger trigger : (List<Trigger>) target) {
                            int id = trigger.id;
                            // Skip triggers that are not newer than the stored time.
                            if (triggerTimes.contains(id) && (Long) triggerTimes.get(id) >= trigger.timestamp) {
                                continue;
                            }
                            frontend.triggers().add(trigger);
                        }
                        // Flushes even when no trigger was added.
                        frontend.flushTriggers();
                    }
                    return;
                }
            case 13:
                {
                    MeasurementHost host = (MeasurementHost) ((Frontend) payload).host;
                    measurement.Identity identity = host.identity();
                    String currentId = identity.currentId;
                    String newId = (String) target;
                    boolean changed = currentId != null && !currentId.equals(newId);
                    identity.currentId = newId;
                    if (changed) {
                        host.identity().onChanged();
                    }
                    return;
                }
            case 14:
                {
                    Connection connection = (Connection) target;
                    // The connection monitor serialises this with other code synchronised on it;
                    // connecting is cleared first so a later attempt is not blocked.
                    synchronized (connection) {
                        connection.connecting = false;
                        ServiceConnector connector = connection.connector;
                        // A connector that is already connected keeps its service, so a repeated
                        // callback does not replace it.
                        if (!connector.isConnected()) {
                            Logger logger = ((MeasurementHost) connector.host).logger;
                            MeasurementHost.ensureStarted(logger);
                            logger.verbose.log("Connected to service");
                            measurement.RemoteService service = (measurement.RemoteService) payload;
                            connector.checkOnWorker();
                            connector.service = service;
                            connector.onAttached();
                            // Attaching before processing the queue means queued work sees the new
                            // service.
                            connector.processQueue();
                        }
                    }
                    return;
                }
            case 15:
                {
                    ServiceConnector connector = ((Connection) target).connector;
                    connector.service = null;
                    if (((com.google.android.gms.common.b_2) payload).K == 7777) {
                        if (connector.scheduler == null) {
                            // The single-thread scheduler is created lazily on first need and then
                            // reused.
                            connector.scheduler = Executors.newScheduledThreadPool(1);
                        }
                        // Wraps this instance as kind 13 and schedules it after the delay read
                        // from the reconnect flag, in milliseconds.
                        connector.scheduler.schedule(new runner.DelegatingRunnable(this, 13), ((Long) Flags.reconnectDelay.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    } else {
                        connector.processQueue();
                    }
                    return;
                }
            case 16:
                {
                    job.JobHelper helper = (job.JobHelper) payload;
                    Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                    ((JobCallback) (Service) helper.service).jobFinished((JobParameters) target);
                    return;
                }
            case 17:
                {
                    tasks.ContinuationListener listener = (tasks.ContinuationListener) target;
                    tasks.PendingTask next;
                    try {
                        next = (tasks.PendingTask) listener.continuation.then((tasks.PendingTask) payload);
                    } catch (tasks.TaskFailure failure) {
                        if (failure.getCause() instanceof Exception) {
                            Exception cause = (Exception) failure.getCause();
                            listener.result.setError(cause);
                            return;
                        }
                        listener.result.setError(failure);
                        return;
                    } catch (Exception e) {
                        listener.result.setError(e);
                        return;
                    }
                    if (next == null) {
                        // A null continuation result is reported as a NullPointerException failure
                        // rather than leaving the listener waiting.
                        listener.onFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        executor.InlineExecutor direct = tasks.TaskExecutors.inline;
                        // Every listener registration uses the inline executor, so callbacks run
                        // on whichever thread completes the next task.
                        next.addSuccess(direct, listener);
                        next.addFailure(direct, listener);
                        tasks.PendingTaskImpl impl = (tasks.PendingTaskImpl) next;
                        tasks.ListenerEntry entry = new tasks.ListenerEntry(direct, (tasks.TaskListener) listener);
                        impl.listeners.add(entry);
                        // Flushing right after registering lets listeners fire immediately if the
                        // next task has already completed.
                        impl.flush();
                    }
                    return;
                }
            case 18:
                {
                    tasks.ListenerEntry entry = (tasks.ListenerEntry) target;
                    // Holding the source's lock while reading the listener means the listener
                    // cannot be changed by other code locked on the same object during the call; a
                    // null listener means nothing is reported.
                    synchronized (entry.source) {
                        tasks.FailureListener listener = (tasks.FailureListener) entry.listener;
                        if (listener != null) {
                            Exception error = ((tasks.PendingTask) payload).getError();
                            Checks.checkNotNull(error);
                            listener.onFailure(error);
                        }
                    }
                    return;
                }
            case 19:
                {
                    tasks.ListenerEntry entry = (tasks.ListenerEntry) target;
                    tasks.PendingTaskImpl next;
                    try {
                        next = ((tasks.SuccessHandler) entry.source).apply(((tasks.PendingTask) payload).getResult());
                    } catch (tasks.TaskFailure failure) {
                        if (failure.getCause() instanceof Exception) {
                            entry.onFailure((Exception) failure.getCause());
                            return;
                        }
                        entry.onFailure(failure);
                        return;
                    } catch (CancellationException e) {
                        entry.onCanceled();
                        return;
                    } catch (Exception e) {
                        entry.onFailure(e);
                        return;
                    }
                    if (next == null) {
                        entry.onFailure(new NullPointerException("Continuation returned null"));
                        return;
                    }
                    executor.InlineExecutor direct = tasks.TaskExecutors.inline;
                    next.addSuccess(direct, entry);
                    next.addFailure(direct, entry);
                    tasks.ListenerEntry nextEntry = new tasks.ListenerEntry(direct, (tasks.TaskListener) entry);
                    next.listeners.add(nextEntry);
                    next.flush();
                    return;
                }
            case 20:
                ((channel.ResultCallback) payload).success(target);
                return;
            case 21:
                {
                    drag.DragHelper dragHelper = ((SwipeDismissBehavior) target).a;
                    if (dragHelper != null && dragHelper.settle()) {
                        ((View) payload).postOnAnimation(this);
                    }
                    return;
                }
            case 22:
                {
                    Callable callable = (Callable) payload;
                    tasks.TaskSource source = (tasks.TaskSource) target;
                    Object value;
                    try {
                        value = callable.call();
                    } catch (processing.ProcessingException e) {
                        source.fail(e);
                        return;
                    } catch (Exception e) {
                        source.fail(new processing.ProcessingException("Internal error has occurred when executing ML Kit tasks", e));
                        return;
                    }
                    source.succeed(value);
                    return;
                }
            case 23:
                {
                    guard.SerialGuard serialGuard = (guard.SerialGuard) payload;
                    // getAndSet claims the guard for this thread and checks that no thread held it
                    // before.
                    Checks.checkState(serialGuard.owner.getAndSet(Thread.currentThread()) == null);
                    Runnable runnable = (Runnable) target;
                    try {
                        runnable.run();
                    } catch (Throwable e) {
                        // On failure the owner is cleared and the guard released before
                        // rethrowing; if that cleanup throws, its exception is attached as
                        // suppressed so the task's own exception stays the one thrown.
                        try {
                            serialGuard.owner.set(null);
                            serialGuard.release();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    serialGuard.owner.set(null);
                    serialGuard.release();
                    return;
                }
            case 24:
                // Always completes the result exceptionally: even the getClass call only
                // dereferences target, so a null target also ends up as the stored exception.
                try {
                    ((Worker) target).getClass();
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (Throwable e) {
                    ((future.SettableResult) payload).setException(e);
                    return;
                }
            case 25:
                {
                    String name = (String) payload;
                    WorkerRunner workerRunner = (WorkerRunner) target;
                    try {
                        Exception failure;
                        try {
                            worker.WorkResult result = (worker.WorkResult) workerRunner.future.get();
                            if (result == null) {
                                worker.WorkLogger.get().warning(WorkerRunner.TAG, workerRunner.spec.className + " returned a null result. Treating it as a failure.");
                                return;
                            }
                            worker.WorkLogger.get().debug(WorkerRunner.TAG, workerRunner.spec.className + " returned a " + result + ".");
                            // Only a non-null result is stored on the runner.
                            workerRunner.result = result;
                            return;
                        } catch (CancellationException e) {
                            worker.WorkLogger logger = worker.WorkLogger.get();
                            String tag = WorkerRunner.TAG;
                            String message = name + " was cancelled";
                            // The cancellation is logged only when the configured level allows
                            // info.
                            if (logger.level <= Log.INFO) {
                                Log.i(tag, message, e);
                            }
                            return;
                        } catch (InterruptedException | ExecutionException e) {
                            failure = e;
                        }
                        // Reached only for InterruptedException or ExecutionException, which are
                        // logged as errors together with the exception.
                        worker.WorkLogger.get().error(WorkerRunner.TAG, name + " failed because it threw an exception/error", failure);
                    } finally {
                        workerRunner.finish();
                    }
                    return;
                }
            case 26:
                {
                    ipc.IpcClient client = (ipc.IpcClient) payload;
                    int id = ((ipc.IpcRequest) target).id;
                    synchronized (client) {
                        ipc.IpcRequest request = (ipc.IpcRequest) client.pending.get(id);
                        if (request != null) {
                            Log.w("MessengerIpcClient", "Timing out request: " + id);
                            client.pending.remove(id);
                            request.fail(new remote.IpcException("Timed out waiting for response", null));
                            // Called after the removal so the client can see whether any request
                            // is still pending.
                            client.stopIfIdle();
                        }
                    }
                    return;
                }
            case 27:
                ((channels.ChannelRouter) target).route((ChannelMessage) payload);
                return;
            case 28:
                trackWorker();
                return;
            default:
                // Skipped when the update's future is already cancelled; otherwise it waits on the
                // payload result for the notice, and any problem, including a null notice, is set
                // as the update future's exception.
                if (!(((foreground.ForegroundUpdate) target).future.value instanceof future.CancelledValue)) {
                    try {
                        worker.ForegroundNotice notice = (worker.ForegroundNotice) ((future.SettableResult) payload).get();
                        if (notice == null) {
                            String message = "Worker was marked important (" + ((foreground.ForegroundUpdate) target).spec.className
                                    + ") but did not provide ForegroundInfo";
                            throw new IllegalStateException(message);
                        }
                        worker.WorkLogger.get().debug(foreground.ForegroundUpdate.TAG, "Updating notification for " + ((foreground.ForegroundUpdate) target).spec.className);
                        foreground.ForegroundUpdate update = (foreground.ForegroundUpdate) target;
                        future.SettableResult updateFuture = update.future;
                        foreground.ForegroundNotifier notifier = update.notifier;
                        Context context = update.context;
                        UUID id = update.worker.getId();
                        future.SettableResult notified = new future.SettableResult();
                        NotifyTask notifyTask = new NotifyTask(notifier, notified, id, notice, context);
                        // The notice is posted on the notifier's executor, not on this thread.
                        notifier.executor.execute(notifyTask);
                        // Chains the update future to the notification result, so it completes
                        // when posting completes.
                        updateFuture.setFuture(notified);
                    } catch (Throwable e) {
                        ((foreground.ForegroundUpdate) target).future.setException(e);
                    }
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Only kinds 0 and 6 get a custom description; every other kind falls back to Object's.
        switch (kind) {
            case 0:
                return TaskRunnable.class.getSimpleName() + "," + target;
            case 6:
                serial.SerialExecutor owner = (serial.SerialExecutor) target;
                Object task = payload;
                // A non-null payload means runWorker is in the middle of a task, so that task is
                // shown instead of the state.
                if (task != null) {
                    return "SequentialExecutorWorker{running=" + task + "}";
                }
                int state = owner.state;
                // States 1 to 4 map to IDLE, QUEUING, QUEUED and RUNNING, and any other value
                // prints as "null".
                String stateName = state == 1 ? "IDLE" : state == 2 ? "QUEUING" : state == 3 ? "QUEUED" : state == 4 ? "RUNNING" : "null";
                return "SequentialExecutorWorker{state=" + stateName + "}";
            default:
                return super.toString();
        }
    }
}
