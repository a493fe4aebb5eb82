package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.*;
import android.view.View;
import androidx.work.Worker;
import channels.*;
import com.google.android.gms.common.b_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.behavior.SwipeDismissBehavior;
import constraints.*;
import detector.DetectorSource;
import drag.DragHelper;
import exec.BackgroundExecutor;
import foreground.*;
import future.SettableResult;
import guard.SerialGuard;
import ipc.*;
import java.io.IOException;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import lifecycle.ActivityCallbacks;
import listeners.PageErrorListener;
import logging.*;
import measurement.*;
import model.*;
import options.ModelOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import pages.PageException;
import pending.PendingFuture;
import plugin.ViewerPlugin;
import remote.IpcException;
import serial.SerialExecutor;
import tasks.*;
import track.TaskTracker;
import viewer.*;
import work.WorkerRunner;
import worker.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Tests read a task's result right after completing its source, so listeners registered with
     * this executor must run on the calling thread.
     */
    private static final Executor INLINE = TaskExecutors.inline;
    /**
     * A single background thread shared by all tests. onWorker blocks on the submitted future, so
     * the work has finished, and any exception it threw comes back wrapped in ExecutionException,
     * before the test goes on.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private static void run(Object payload, Object target, int kind) {
        new TaskRunnable(payload, target, kind).run();
    }

    private static void onWorker(Runnable task) throws Exception {
        WORKER.submit(task).get();
    }

    /**
     * Returns the cause that a failed future reports. A future that completes normally fails the
     * test instead.
     */
    private static Throwable failureOf(PendingFuture<?> future) throws InterruptedException {
        try {
            future.get();
            throw new AssertionError("not failed");
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    /**
     * Kind 0, given a source future and a ResultFuture, copies the source's outcome into the
     * result.
     */
    private static ResultFuture transform(PendingFuture<Object> source) {
        ResultFuture result = new ResultFuture();
        run(source, result, 0);
        return result;
    }

    @Test
    public void transformTakesValueOrFailure() throws Exception {
        // A value set on the source comes through unchanged.
        PendingFuture<Object> source = new PendingFuture<>();
        source.set("v");
        assertEquals("v", transform(source).get());
        // A failure's cause is passed on as the same object, not wrapped again.
        IOException cause = new IOException();
        PendingFuture<Object> failed = new PendingFuture<>();
        failed.setException(cause);
        assertSame(cause, failureOf(transform(failed)));
        // An ExecutionException with no cause has nothing to unwrap, so it is expected to be used
        // as the failure itself.
        ExecutionException bare = new ExecutionException((Throwable) null);
        PendingFuture<Object> noCause = new PendingFuture<>() {
            public Object get() throws ExecutionException {
                throw bare;
            }
        };
        // Completing the future makes it count as done, while its overridden get still throws the
        // bare exception.
        noCause.set(null);
        assertSame(bare, failureOf(transform(noCause)));
        // A source that has not completed makes the result fail with IllegalStateException instead
        // of blocking.
        assertTrue(failureOf(transform(new PendingFuture<>())) instanceof IllegalStateException);
    }

    @Test
    public void unregistersActivityCallbacks() {
        Application app = RuntimeEnvironment.getApplication();
        List<Activity> created = new ArrayList<>();
        ActivityCallbacks callbacks = new ActivityCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                created.add(activity);
            }
        };
        // The callbacks are registered before kind 1 runs, so if they were still registered, the
        // activity created next would be recorded.
        app.registerActivityLifecycleCallbacks(callbacks);
        run(app, callbacks, 1);
        Robolectric.buildActivity(Activity.class).create();
        assertTrue(created.isEmpty());
    }

    @Test
    public void flushesBarcodeLatencies() throws Exception {
        EventLogger logger = new EventLogger("Barcode");
        EventKey key = new EventKey();
        KeyedLists grouped = new KeyedLists();
        // The latencies are stored unsorted. Sorted, they read 10, 20, 30, 40.
        grouped.map.put(key, new ArrayList<>(List.of(30L, 10L, 40L, 20L)));
        logger.pendingLatencies.put(EventName.AGGREGATED_ON_DEVICE_BARCODE_DETECTION, grouped);
        // The options flag is true here, and the sent event is expected to carry the thick model
        // type.
        new TaskRunnable(logger, new DetectorSource(new ModelOptions(true))).run();
        // Waiting on an empty task on the background executor lets the flush queued there finish
        // before the assertions.
        BackgroundExecutor.INSTANCE.submit(() -> {}).get();
        assertTrue(logger.pendingLatencies.isEmpty());
        assertEquals(ModelType.TYPE_THICK, logger.sent.get(0).event.modelType);
        Aggregate aggregate = logger.sent.get(0).event.aggregate;
        LatencyStats stats = aggregate.stats;
        assertSame(key, aggregate.key);
        // From 10, 20, 30, 40 the expected figures are count 4, mean 25, max 40 and min 10, with
        // p75, p50 and p25 at 30, 20 and 10, each one of the recorded values. The pending map must
        // also be emptied.
        assertEquals(List.of(4L, 25L, 40L, 30L, 20L, 10L, 10L), List.of((long) aggregate.count, stats.average, stats.max, stats.p75, stats.p50, stats.p25, stats.min));
    }

    @Test
    public void runsTaskAndHandsValuesOn() {
        TaskTracker tracker = new TaskTracker();
        // Under kind 3 the runnable's exception escapes run, and afterwards the tracker's finished
        // latch stands at zero.
        assertThrows(IllegalStateException.class, () -> run((Runnable) () -> {
            throw new IllegalStateException();
        }, tracker, 3));
        assertEquals(0, tracker.finished.getCount());
        List<Object> got = new ArrayList<>();
        // Kinds 4 and 20 each hand the second argument to the consumer given as the first.
        run((function.ValueConsumer) got::add, "a", 4);
        run((channel.ResultCallback) got::add, "b", 20);
        assertEquals(List.of("a", "b"), got);
    }

    @Test
    public void pageErrorGoesToChannel() {
        PageListener pages = new PageListener(new DocumentView());
        ViewerPlugin plugin = new ViewerPlugin();
        pages.view.callbacks.errorListener = new PageErrorListener(plugin);
        // A page error reaches the plugin's channel as an onPageError call, carrying the page
        // number and the cause's toString.
        run(new PageException(2, new IOException("bad")), pages, 5);
        assertArrayEquals(new Object[] {"onPageError", Map.of("page", 2, "error", "java.io.IOException: bad")}, plugin.channel.sent.get(0));
    }

    @Test
    public void serialWorkerDrainsQueue() {
        ArrayDeque<Runnable> underlying = new ArrayDeque<>();
        // The underlying executor only queues what it is given, so the test decides when the
        // worker runs.
        SerialExecutor executor = new SerialExecutor(underlying::add);
        List<Object> ran = new ArrayList<>();
        executor.execute(() -> {
            ran.add(1);
            Thread.currentThread().interrupt();
        });
        executor.execute(() -> {
            ran.add(Thread.currentThread().isInterrupted());
            throw new IllegalStateException("boom");
        });
        executor.execute(() -> ran.add(3));
        // Three tasks produce just one worker in the underlying queue, and that worker has not
        // started yet.
        assertEquals("SequentialExecutorWorker{state=QUEUED}", underlying.peek().toString());
        // One run of the worker drains all three tasks in order on this thread.
        underlying.poll().run();
        // The interrupt set by the first task is not visible to the second, and the second task's
        // exception does not stop the third.
        assertEquals(List.of(1, false, 3), ran);
        // The interrupt is set again once the queue is drained. Thread.interrupted also clears it
        // here, so it cannot leak into later tests.
        assertTrue(Thread.interrupted());
        // A TaskRunnable wrapping the executor shows the worker state, back to IDLE after the
        // drain.
        assertEquals("SequentialExecutorWorker{state=IDLE}", new TaskRunnable(executor).toString());
    }

    @Test
    public void delayedRunnableFiresOnceOffMainThread() throws Exception {
        List<Thread> firedOn = new ArrayList<>();
        DelayedRunnable delayed = new DelayedRunnable(() -> firedOn.add(Thread.currentThread()));
        delayed.scheduledAt = 1L;
        Component component = new Component();
        TaskRunnable task = new TaskRunnable(delayed, component);
        // The task runs once on the test thread, then the scheduler's looper is idled, and then it
        // runs again on WORKER.
        task.run();
        shadowOf(component.scheduler().getLooper()).idle();
        onWorker(task);
        // Across both runs the callback fires exactly once, and never on the test thread.
        assertEquals(1, firedOn.size());
        assertNotSame(Thread.currentThread(), firedOn.get(0));
    }

    /**
     * Builds a conditional property for app id app whose user property p holds value. Every
     * timestamp is 0 and the other fields are empty or null.
     */
    private static ConditionalProperty property(Object value) {
        return new ConditionalProperty("app", "", new UserProperty(0L, value, "p", ""), 0L, true, null, null, 0L, null, 0L, null);
    }

    @Test
    public void appliesOrRemovesConditionalProperty() throws Exception {
        Engine engine = new Engine();
        AppRecord app = new AppRecord();
        engine.apps.put("app", app);
        ConditionalProperty set = property("v");
        // A property that carries a value is stored under its name in the app's record.
        onWorker(new TaskRunnable(new ServiceHandler(engine), set));
        assertSame(set, app.conditionals.get("p"));
        // The same property with a null value removes that entry instead.
        onWorker(new TaskRunnable(new ServiceHandler(engine), property(null)));
        assertTrue(app.conditionals.isEmpty());
    }

    @Test
    public void clearsConditionalProperty() throws Exception {
        MeasurementHost host = new MeasurementHost();
        RemoteService service = host.client().service = new RemoteService();
        Bundle bundle = new Bundle();
        bundle.putString("name", "p");
        bundle.putString("app_id", "app");
        bundle.putString("expired_event_name", "bad name");
        // The first run uses an expired event name containing a space, and the call is made on
        // WORKER.
        onWorker(new TaskRunnable(host.frontend, bundle));
        bundle.putString("expired_event_name", "expired");
        // The Boolean passed to the frontend is set to false before the second attempt with a
        // valid event name.
        new TaskRunnable(host.frontend, Boolean.FALSE).run();
        onWorker(new TaskRunnable(host.frontend, bundle));
        // Neither attempt reaches the service, and the first log line under the FA tag reports
        // that the property was not cleared.
        assertTrue(service.calls.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.contains("not cleared"));
        // With the Boolean set to true, the same bundle does reach the service.
        new TaskRunnable(host.frontend, Boolean.TRUE).run();
        onWorker(new TaskRunnable(host.frontend, bundle));
        // The clear request carries the app id, the property name and the expired event name from
        // the bundle.
        ConditionalProperty cleared = (ConditionalProperty) service.calls.get(0);
        assertEquals(List.of("app", "p", "expired"), List.of(cleared.appId, cleared.property.name, cleared.expiredEvent.name));
    }

    @Test
    public void setsInterceptorOnlyOnce() throws Exception {
        MeasurementHost host = new MeasurementHost();
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService(host);
        Interceptor first = new Interceptor() {};
        // Setting the same interceptor twice is accepted.
        onWorker(new TaskRunnable(service, first));
        onWorker(new TaskRunnable(service, first));
        // A different interceptor fails on WORKER with the already-set message, which reaches the
        // test as the cause of an ExecutionException, and the first interceptor stays installed.
        ExecutionException replaced = assertThrows(ExecutionException.class, () -> onWorker(new TaskRunnable(service, new Interceptor() {})));
        assertEquals("EventInterceptor already set.", replaced.getCause().getMessage());
        assertSame(first, host.frontend.interceptor);
    }

    @Test
    public void flushesOnlyNewerTriggers() throws Exception {
        MeasurementHost host = new MeasurementHost();
        RemoteService service = host.client().service = new RemoteService();
        // Trigger 1 is already recorded with time 100.
        host.settings.triggerTimes().put(1, 100L);
        Trigger fresh = new Trigger(2, 50L);
        // Trigger 1 at 100 is not newer than its stored 100, so it is skipped. Trigger 2 has no
        // stored time, so it is sent even though 50 is lower.
        onWorker(new TaskRunnable(host.frontend, List.of(new Trigger(1, 100L), fresh), 12));
        assertEquals(List.of(fresh), service.calls);
    }

    @Test
    public void changesAppInstanceId() {
        MeasurementHost host = new MeasurementHost();
        // Setting the same id twice records no change, so even the first set is not counted.
        run(host.frontend, "first", 13);
        run(host.frontend, "first", 13);
        assertEquals(0, host.identity().changes);
        // A different id then counts as exactly one change.
        run(host.frontend, "second", 13);
        assertEquals(1, host.identity().changes);
    }

    @Test
    public void attachesConnectedService() throws Exception {
        Connection connection = new Connection(new MeasurementHost().client());
        // This call is sent before any service is attached.
        connection.connector.send("call");
        RemoteService service = new RemoteService();
        // Kind 14 attaches the service, and the call queued before is delivered to it.
        onWorker(new TaskRunnable(service, connection, 14));
        assertEquals(List.of("call"), service.calls);
    }

    @Test
    public void disconnectReconnectsOnlyForCode7777() throws Exception {
        ServiceConnector connector = new MeasurementHost().client();
        Connection connection = new Connection(connector);
        connector.send("call");
        RemoteService service = connector.service = new RemoteService();
        // Disconnecting with 8 drops the service and discards the queued call without delivering
        // it.
        new TaskRunnable(connection, new b_2(8)).run();
        assertNull(connector.service);
        assertTrue(connector.queue.isEmpty() && service.calls.isEmpty());
        // The reconnect delay is set to 1 so the scheduled reconnect runs almost at once.
        Flags.reconnectDelay.value = 1L;
        // Only a disconnect with 7777 schedules a reconnect.
        new TaskRunnable(connection, new b_2(7777)).run();
        connector.scheduler.shutdown();
        // Shutting the scheduler down and waiting for it to terminate lets the pending reconnect
        // finish before the count is checked.
        assertTrue(connector.scheduler.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(1, connector.reconnects);
    }

    @Test
    public void finishesMeasurementJob() {
        MeasurementJobService service = Robolectric.buildService(MeasurementJobService.class).create().get();
        // Idling the main looper runs whatever onStartJob posted there before the job's finished
        // flag is read.
        service.onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).getIsJobFinished());
    }

    @Test
    public void continuationForwardsNextOutcome() {
        PendingTaskImpl source = new PendingTaskImpl();
        PendingTaskImpl next = new PendingTaskImpl();
        PendingTaskImpl result = new PendingTaskImpl();
        // The continuation returns the task next, which is still pending, so result must follow
        // next rather than source.
        source.listeners.add(new ContinuationListener(INLINE, t -> next, result));
        source.setResult(1);
        // Only once next completes with 2 does result take that value.
        next.setResult(2);
        assertEquals(2, result.getResult());
        PendingTaskImpl nulled = new PendingTaskImpl();
        // A continuation that returns null fails its result task with NullPointerException.
        new TaskRunnable(new ContinuationListener(INLINE, t -> null, nulled), source).run();
        assertTrue(nulled.getError() instanceof NullPointerException);
        IOException cause = new IOException();
        PendingTaskImpl failed = new PendingTaskImpl();
        failed.setError(cause);
        PendingTaskImpl unwrapped = new PendingTaskImpl();
        // Reading the failed source's result throws, and the result task receives the original
        // IOException, not a wrapper.
        new TaskRunnable(new ContinuationListener(INLINE, t -> t.getResult(), unwrapped), failed).run();
        assertSame(cause, unwrapped.getError());
    }

    @Test
    public void deliversFailureToListener() {
        List<Exception> errors = new ArrayList<>();
        PendingTaskImpl task = new PendingTaskImpl();
        // A failure listener added before the task fails is called with the same exception the
        // task reports.
        task.addFailure(INLINE, errors::add);
        task.setError(new IOException());
        assertEquals(List.of(task.getError()), errors);
    }

    private static PendingTaskImpl chain(PendingTaskImpl source, SuccessHandler handler) {
        // Registers a success handler on a source that has already completed, with a preset result
        // task. Flushing runs it inline through INLINE, and the task that receives the handler's
        // outcome is returned.
        ListenerEntry entry = new ListenerEntry(INLINE, handler, null);
        entry.result = new PendingTaskImpl();
        source.listeners.add(entry);
        source.flush();
        return entry.result;
    }

    @Test
    public void successHandlerChainsNextTask() {
        PendingTaskImpl source = new PendingTaskImpl();
        source.setResult("x");
        PendingTaskImpl next = new PendingTaskImpl();
        next.setResult("y");
        // A task returned by the handler passes its result through to the chained task.
        assertEquals("y", chain(source, v -> next).getResult());
        // A null return fails the chained task with the Continuation returned null message.
        assertEquals("Continuation returned null", chain(source, v -> null).getError().getMessage());
        IOException io = new IOException();
        // A TaskFailure thrown by the handler is unwrapped, so the chained task fails with the
        // IOException inside it.
        assertSame(io, chain(source, v -> {
            throw new TaskFailure(io);
        }).getError());
    }

    @Test
    public void mlKitTaskFailureIsWrapped() {
        IOException io = new IOException();
        TaskSource wrapped = new TaskSource();
        // Kind 22 wraps any exception from the callable in an error with a fixed internal-error
        // message, keeping the original as its cause.
        run((Callable<Object>) () -> {
            throw io;
        }, wrapped, 22);
        assertEquals("Internal error has occurred when executing ML Kit tasks", wrapped.task.getError().getMessage());
        assertSame(io, wrapped.task.getError().getCause());
    }

    @Test
    public void serialGuardAlwaysReleased() {
        SerialGuard guard = new SerialGuard();
        List<Object> ran = new ArrayList<>();
        // While the runnable runs, the guard is owned by the current thread. Afterwards the owner
        // is cleared and the single permit is returned.
        run(guard, (Runnable) () -> ran.add(guard.owner.get()), 23);
        assertEquals(List.of(Thread.currentThread()), ran);
        assertNull(guard.owner.get());
        assertEquals(1, guard.availablePermits());
    }

    @Test
    public void expeditedWorkerWithoutInfoFails() throws Exception {
        SettableResult result = new SettableResult();
        // Kind 24 with a plain worker fails the result with a message that begins by stating what
        // expedited work requests require.
        run(result, new Worker(), 24);
        assertTrue(failureOf(result).getMessage().startsWith("Expedited WorkRequests require"));
    }

    @Test
    public void readsWorkerResultAndAlwaysFinishes() throws Exception {
        WorkerRunner runner = new WorkerRunner(new JobSpec("id", "app.Sync", 0));
        runner.future.set(WorkResult.SUCCESS);
        // Kind 25 moves the worker's completed outcome into done.
        run("work", runner, 25);
        assertEquals(WorkResult.SUCCESS, runner.done.get());
    }

    @Test
    public void timesOutOnlyUnansweredIpcRequest() throws Exception {
        IpcClient client = new IpcClient();
        IpcRequest request = new IpcRequest(7);
        client.pending.put(7, request);
        // Request 7 is still pending in the client's map, so timing it out unbinds the client and
        // fails the request's task with IpcException.
        run(client, request, 26);
        assertFalse(client.bound);
        assertTrue(request.result.task.getError() instanceof IpcException);
        IpcRequest answered = new IpcRequest(8);
        // Request 8 was never pending, so it counts as answered and its task is left without an
        // error.
        run(client, answered, 26);
        assertNull(answered.result.task.getError());
    }

    @Test
    public void routesChannelMessage() {
        ChannelRouter router = new ChannelRouter();
        List<Object> got = new ArrayList<>();
        router.handlers.put("ch", got::add);
        // Kind 27 hands the message body to the handler registered under the message's channel
        // name.
        run(new ChannelMessage("ch", "hi"), router, 27);
        assertEquals(List.of("hi"), got);
    }

    @Test
    public void tracksOnlyWorkersWithConstraints() {
        ConstraintWatcher watcher = new ConstraintWatcher(new WorkRuntime());
        JobSpec constrained = new JobSpec("a", "A", 1);
        watcher.runtime.processor.started.put("b", new WorkerRunner(new JobSpec("b", "B", 0)));
        watcher.runtime.processor.enqueued.put("a", new WorkerRunner(constrained));
        // Job a is enqueued with 1 as its spec's third argument, and job b is started with 0.
        run("a", watcher, 28);
        run("b", watcher, 28);
        // Only job a's spec reaches the constraint controller's watch list.
        assertEquals(List.of(constrained), watcher.controller.watched);
    }

    @Test
    public void updatesForegroundNotification() throws Exception {
        ForegroundNotifier notifier = new ForegroundNotifier(INLINE);
        Worker worker = new Worker();
        ForegroundUpdate update = new ForegroundUpdate(new JobSpec("id", "app.Sync", 0), notifier, RuntimeEnvironment.getApplication(), worker);
        SettableResult notice = new SettableResult();
        notice.set(new ForegroundNotice());
        // Kind 29 stores the provided notice under the worker's id in the notifier.
        run(notice, update, 29);
        assertSame(notice.get(), notifier.notices.get(worker.getId()));
        ForegroundUpdate missing = new ForegroundUpdate(update.spec, notifier, update.context, new Worker());
        notice = new SettableResult();
        notice.set(null);
        // Kind 30, given a null notice, fails the update's own future with a message saying that
        // no ForegroundInfo was provided.
        run(notice, missing, 30);
        assertTrue(failureOf(missing.future).getMessage().contains("did not provide ForegroundInfo"));
    }

    @Test
    public void swipeSettlingRepostsUntilDone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.a = new DragHelper(view, 3);
        // One run moves the view only to 1, so the settling is not yet complete.
        new TaskRunnable(behavior, view, true).run();
        assertEquals(1, view.getLeft());
        // After a second of main-looper time, the reposted steps have carried the view to 3, the
        // value the drag helper was built with.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, view.getLeft());
    }
}
