/*
 * Holds many unrelated callback roles in one class: an integer kind, fixed by the constructor,
 * together with the untyped slots primary and secondary, decides which role an instance plays and
 * what each slot holds. The roles are a key/value preference query over a work database, gradient
 * colour stops, transport-stream program-table parsing, a size-capped append-only log file, RTSP
 * session setup, per-holder flag records, method and binary channel handlers, and completion
 * callbacks for capture, surface, video encoder and audio buffer futures. Every method casts
 * primary or secondary to the types its role's constructor stored, so it must only be called on an
 * instance built for that role. A mismatch fails with a ClassCastException when the slot holds
 * another type. Some methods also rewrite the slots as they run: ensureLogOpen fills secondary,
 * closeLogFile clears it, and onMethodCall replaces primary.
 */
package app.telemetry.dispatch;

import analytics.EventReceiver;

import async.PendingResult;
import async.ResultContinuation;
import async.ResultSource;

import audio.AudioSource;
import audio.AudioStream;
import audio.AudioStreamException;
import audio.AudioStreamImpl;
import audio.PacketInfo;
import audio.SilentAudioStream;

import bridges.BridgeCallback;

import caching.CacheStore;

import camera.ImageCaptureError;

import capture.CaptureCallbacks;
import capture.CaptureFailure;
import capture.CaptureRequest;
import capture.RequestProcessor;

import channels.BinaryHandler;
import channels.Codecs;
import channels.MessageCodec;
import channels.MessageHandler;
import channels.MethodCall;
import channels.MethodChannel;
import channels.MethodHandler;
import channels.Result;

import checks.Verify;

import collect.Args;
import collect.CapacityMath;
import collect.FixedList;
import collect.ListFactory;

import collections.SimpleMap;
import collections.SparseLongMap;
import collections.SparseMarkers;

import common.CloseTask;
import common.PmtReader;

import core.Dependencies;

import crash.CrashController;
import crash.DataCollectionGate;
import crash.ReportFileFilter;

import crashlytics.CompletionListener;
import crashlytics.CoreLogger;
import crashlytics.SessionContext;

import db.PreparedQuery;

import encoder.BufferProvider;
import encoder.CodecEncoder;
import encoder.Encoder;
import encoder.InputBuffer;
import encoder.VideoEncoderInfo;

import engine.BinaryReply;
import engine.Messenger;

import errors.MalformedDataException;

import events.SessionEvent;

import executors.SequentialExecutor;

import extractor.GenericHolder;
import extractor.IdGenerator;
import extractor.SectionPayloadHandler;
import extractor.SectionReader;
import extractor.TransportStreamExtractor;

import factories.SourceFactoryImpl;

import files.FileStore;
import files.ReportPersistence;

import flow.StepContinuation;

import futures.FutureUtil;
import futures.ResultCallback;

import handlers.EventHandler;

import keys.EmbedderResponder;
import keys.KeyResponder;

import layout.HolderInfo;

import logfile.IoUtil;
import logfile.RecordFile;

import logs.FileLogStore;
import logs.LogBuffer;
import logs.LogBytes;
import logs.LogConfig;

import media.MediaUtil;
import media.ParsableBytes;
import media.TimestampAdjuster;

import mlclient.ApiClient;

import options.ClientOptions;

import parsing.BitReader;
import parsing.OutputSink;

import pending.PendingFuture;
import pending.ResultRunnable;

import playback.Playable;

import quirks.QuirkRegistry;

import recorder.ActiveRecording;
import recorder.CallbackRunnable;
import recorder.EncoderCallback;
import recorder.RecorderState;
import recorder.RecordingOptions;
import recorder.RecordingStats;
import recorder.StatusEvent;
import recorder.VideoRecorder;

import registry.Registry;

import replies.ReplyResult;

import result.CallbackExecutor;
import result.FailureRunnable;
import result.Outcome;

import rtsp.DataLoadable;
import rtsp.MediaDescription;
import rtsp.MediaPeriod;
import rtsp.RtspClient;
import rtsp.RtspSource;
import rtsp.SdpDescription;
import rtsp.SessionInfo;
import rtsp.SessionListener;
import rtsp.TimeRange;
import rtsp.TrackInfo;
import rtsp.TrackLoader;

import services.ServiceDelegate;

import sessions.FilesManager;

import settings.ClientSettings;

import source.CombinedSource;
import source.SourceFactory;
import source.SourceOptions;
import source.SourceSpec;

import sources.SourceListener;

import stages.CaptureStage;

import store.EntryStore;

import support.EventTransform;

import tasks.TaskRunnable;

import timing.TimeSource;

import tracking.TrackedKey;

import util.Assertions;
import util.Logger;
import util.MainThread;
import util.Schedulers;
import util.Targets;
import util.TaskResults;
import util.TextUtil;

import video.SurfaceEdge;
import video.SurfaceOutput;
import video.SurfaceProcessor;
import video.SurfaceRequest;

import webview.WebViewController;

import workers.WorkerExecutor;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioFormat;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.Range;
import android.view.Surface;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;
import androidx.lifecycle.I_2;
import androidx.recyclerview.widget.o0_2;
import androidx.recyclerview.widget.y0_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Multi-purpose callback object; {@code kind} selects which of the behaviours below applies
 * and what {@code primary} and {@code secondary} hold.
 */
public final class TaskDispatcher implements SectionPayloadHandler, SourceFactory, FileLogStore, CompletionListener,
        ResultCallback, ResultContinuation, MethodHandler, BinaryHandler {

    /**
     * Set once by each constructor. handleError and onResultReceived switch on the values 13, 21
     * and 27, and treat any other value as the audio-buffer role. The other methods ignore kind
     * and rely on the slot types instead.
     */
    public final int kind;
    /**
     * Untyped first slot. Its type depends on the constructor used, for example a File for the log
     * role or a SimpleMap for the holder-record role.
     */
    public Object primary;
    /**
     * Untyped second slot. For the log role it stays null until the file is opened, and it becomes
     * null again after closeLogFile.
     */
    public Object secondary;
    /**
     * Static, so one value is shared by every instance, whatever its kind.
     */
    public static LogConfig sharedInstance;

    /**
     * Builds the kind 17 role. requireNonNull throws a NullPointerException at construction for a
     * null delegate, rather than later on first use. primary stays null.
     */
    public TaskDispatcher(ServiceDelegate delegate) {
        this.kind = 17;
        Objects.requireNonNull(delegate);
        this.secondary = delegate;
    }

    /**
     * Takes the arguments in the order second, then first, which is the reverse of the (first,
     * second, kind) constructor below. Swapping them silently stores the objects in the wrong
     * slots.
     */
    public TaskDispatcher(int kind, Object second, Object first, boolean flag) {
        this.kind = kind;
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Builds a gradient: colours become an int array and positions a parallel float array of the
     * same length. The loop is sized by colors.size(), so positions needs at least that many
     * entries or get throws IndexOutOfBoundsException. A null element fails on unboxing. Example:
     * colours [c1, c2, c3] with positions [0.0, 0.3, 1.0] gives three stops.
     */
    public TaskDispatcher(ArrayList colors, ArrayList positions) {
        this.kind = 4;
        int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = (Integer) colors.get(i);
            ((float[]) this.secondary)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Two-stop gradient: the start colour sits at offset 0.0 and the end colour at 1.0.
     */
    public TaskDispatcher(int startColor, int endColor) {
        this.kind = 4;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three-stop gradient with the centre colour placed exactly halfway, at offset 0.5.
     */
    public TaskDispatcher(int startColor, int centerColor, int endColor) {
        this.kind = 4;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Reads one long value by key and returns null in two cases: when no row matches, and when the
     * stored column is SQL NULL. Requires the kind 0 constructor, so that primary is the database.
     */
    public Long getLongPreference(String key) {
        // The 1 is the number of bind arguments. The single ? placeholder is bound at index 1,
        // because SQLite bind indexes start at one.
        PreparedQuery query = PreparedQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        WorkDatabase workDatabase = (WorkDatabase_Impl) this.primary;
        // b() is called on the database before the query is issued through m(query).
        workDatabase.b();
        Cursor cursor = workDatabase.m(query);
        try {
            // Example: a row whose long_value is 42 returns 42. A row holding NULL returns null,
            // and an empty cursor also returns null. Callers cannot tell a missing key from a null
            // value.
            return cursor.moveToFirst() ? (!cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null) : null;
        } finally {
            // Runs even if reading the cursor throws. The cursor is closed before the query is
            // released, so the query object is never released while a cursor over it is still
            // open.
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts one entry through the inserter created in the kind 0 constructor. c() is called
     * before the insert. o() runs only if insert returns normally, and k() runs in the finally
     * block in every case. Moving o() out of the try would call it even after a failed insert.
     */
    public void savePreference(PreferenceEntry entry) {
        WorkDatabase workDatabase = (WorkDatabase_Impl) this.primary;
        workDatabase.b();
        workDatabase.c();
        try {
            ((PreferenceInserter) this.secondary).insert(entry);
            workDatabase.o();
        } finally {
            workDatabase.k();
        }
    }

    /**
     * Kind 0: the inserter is built over the same database instance, so getLongPreference and
     * savePreference work on one database.
     */
    public TaskDispatcher(WorkDatabase_Impl workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        this.secondary = new PreferenceInserter(workDatabase, 1);
    }

    /**
     * Kind 10 log role: only the target file is stored. The RecordFile in secondary is created
     * lazily by ensureLogOpen.
     */
    public TaskDispatcher(File file) {
        this.kind = 10;
        this.primary = file;
    }

    /**
     * Kind 11: the latch starts at count, and onFinished marks the core ready once count calls
     * have been made.
     */
    public TaskDispatcher(CoreLogger core, int count) {
        this.kind = 11;
        this.secondary = core;
        this.primary = new CountDownLatch(count);
    }

    /**
     * Kind 1: the BitReader wraps a 4-byte scratch array that parseTsPacket refills for every
     * 4-byte program entry, so no allocation happens per entry.
     */
    public TaskDispatcher(TransportStreamExtractor extractor) {
        this.kind = 1;
        this.secondary = extractor;
        this.primary = new BitReader(new byte[4], 4);
    }

    /**
     * General constructor: the slots are stored exactly as given and kind is taken from the
     * caller. This constructor is used by roles whose methods only cast the slots.
     */
    public TaskDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 6: secondary starts as an AtomicLong holding -1. primary is an ApiClient built with
     * default settings and a fixed client-options name.
     */
    public TaskDispatcher(Context context) {
        this.kind = 6;
        this.secondary = new AtomicLong(-1L);
        ClientOptions options = new ClientOptions("mlkit:vision");
        this.primary = new ApiClient(context, ApiClient.API, options, ClientSettings.DEFAULT);
    }

    /**
     * Kind 28: installs a BridgeCallback on the handler that refers back to this instance. From
     * then on the handler's delegate leads here, which replaces any delegate it had before.
     */
    public TaskDispatcher(WebViewController controller, EventHandler handler) {
        this.kind = 28;
        this.primary = controller;
        this.secondary = handler;
        handler.delegate = new BridgeCallback(this, 4);
    }

    /**
     * Kind 22: primary starts as an empty, mutable HashMap. onMethodCall returns it when the
     * handler has no delegate, and may later replace it with an unmodifiable view.
     */
    public TaskDispatcher(EventHandler handler) {
        this.kind = 22;
        this.secondary = handler;
        this.primary = new HashMap<>();
    }

    /**
     * Kind 23: opens a method channel over the messenger with the standard codec and makes an
     * EventHandler bound to this instance its call handler. The channel is kept in primary, and
     * secondary stays null.
     */
    public TaskDispatcher(Messenger messenger) {
        this.kind = 23;
        EventHandler handler = new EventHandler(this, 24);
        MethodChannel channel = new MethodChannel(messenger, "flutter/platform_views", Codecs.STANDARD, null);
        this.primary = channel;
        channel.setHandler(handler);
    }

    public TaskDispatcher(CacheStore store) {
        this.kind = 18;
        this.secondary = store;
    }

    /**
     * Kind 7 RTSP role: secondary is the client that resumePlayback and handleSdpTracks drive.
     * primary is a handler from MediaUtil.createHandler(null).
     */
    public TaskDispatcher(RtspClient client) {
        this.kind = 7;
        this.secondary = client;
        this.primary = MediaUtil.createHandler(null);
    }

    /**
     * Chooses slot contents by kind. Kind 16 leaves both slots null. Any kind not listed here,
     * including 0 or the values used by other constructors, falls to default and gets an
     * EntryStore and a Registry.
     */
    public TaskDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                // Kind 15: two maps used by removeMapping. secondary maps a key to a value, and
                // primary is keyed by that value.
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                return;
            case 16:
                return;
            case 19:
                this.primary = (ImageCaptureFailedForSpecificCombinationQuirk) QuirkRegistry.INSTANCE.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
                this.secondary = (PreviewGreenTintQuirk) QuirkRegistry.INSTANCE.get(PreviewGreenTintQuirk.class);
                return;
            case 25:
                // Kind 25 holder-record role: primary maps each holder to its flag record, and
                // secondary is a sparse index that removeEntry scans by identity.
                this.primary = new SimpleMap(0);
                this.secondary = new SparseLongMap();
                return;
            default:
                this.primary = new EntryStore(7);
                this.secondary = new Registry();
                return;
        }
    }

    @Override
    public void handleError(Throwable th) {
        // Failure path of the future callbacks. The branch is picked by kind, and the same kinds
        // have a matching success branch in onResultReceived.
        switch (this.kind) {
            case 13: {
                // Kind 13: primary pairs the list of capture stages with the request. Nothing is
                // reported once the request is aborted. The failure is keyed by the id of the
                // first stage, so the list must not be empty or get(0) throws.
                DataPair pair = (DataPair) this.primary;
                if (!((CaptureRequest) pair.second).aborted) {
                    int requestId = ((CaptureStage) ((ArrayList) pair.first).get(0)).getId();
                    boolean isCaptureError = th instanceof ImageCaptureError;
                    RequestProcessor processor = (RequestProcessor) this.secondary;
                    // An ImageCaptureError is forwarded as it is. Any other throwable is wrapped
                    // in a new ImageCaptureError with code 2 and a fixed message, and the original
                    // is kept as the cause.
                    if (isCaptureError) {
                        CallbackHolder holder = processor.callbackHolder;
                        ImageCaptureError error = (ImageCaptureError) th;
                        CaptureFailure failure = new CaptureFailure(requestId, error);
                        holder.getClass();
                        MainThread.check();
                        ((CaptureCallbacks) holder.callbacks).errorConsumer.accept(failure);
                    } else {
                        CallbackHolder holder = processor.callbackHolder;
                        ImageCaptureError error = new ImageCaptureError(2, "Failed to submit capture request", th);
                        CaptureFailure failure = new CaptureFailure(requestId, error);
                        holder.getClass();
                        MainThread.check();
                        ((CaptureCallbacks) holder.callbacks).errorConsumer.accept(failure);
                    }
                    // Completes the processor's completer whichever error type arrived, but only
                    // when the request was not aborted.
                    processor.completer.complete();
                }
                return;
            }
            case 21: {
                // Kind 21: a CancellationException for target value 2 is logged at debug level
                // only. Every other failure, or a cancellation for any other target, is logged as
                // a warning with the target name and the cause.
                int targets = ((SurfaceEdge) this.primary).targets;
                if (targets == 2 && (th instanceof CancellationException)) {
                    Logger.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    Logger.warnWithCause("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + Targets.name(targets), th);
                }
                return;
            }
            case 27: {
                Logger.warnWithCause("Recorder", "VideoEncoder Setup error: " + th, th);
                androidx.recyclerview.widget.o_2 retryState = (androidx.recyclerview.widget.o_2) this.secondary;
                // Kind 27 setup retry: c is incremented while it is below a, and each increment
                // schedules I_2 after RETRY_DELAY_MS, storing the scheduled future in f. Example
                // with a = 3 and c starting at 0: failures one to three schedule retries with c =
                // 1, 2, 3, and the fourth failure takes the error branch.
                int attempts = retryState.c;
                if (attempts < retryState.a) {
                    attempts++;
                    retryState.c = attempts;
                    I_2 retryTask = new I_2(this, 2);
                    SequentialExecutor executor = ((VideoRecorder) retryState.g).sequentialExecutor;
                    retryState.f = Schedulers.shared().schedule(new TaskRunnable(executor, retryTask, 26), VideoRecorder.RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
                } else {
                    VideoRecorder recorder = (VideoRecorder) retryState.g;
                    ActiveRecording recording;
                    // Only the state change happens under the recorder lock. The pending recording
                    // is taken out and cleared inside the lock, and it is finalized after the lock
                    // is released.
                    synchronized (recorder.lock) {
                        recording = null;
                        switch (recorder.state) {
                            // Both pending states hand over their pending recording. Together with
                            // CONFIGURING they end with stream id -1 and the ERROR state.
                            case PENDING_RECORDING:
                            case PENDING_PAUSED:
                                recording = recorder.pendingRecording;
                                recorder.pendingRecording = null;
                                // falls through: both cases also end in the error state
                            case CONFIGURING:
                                recorder.setStreamId(-1);
                                recorder.setState(RecorderState.ERROR);
                                break;
                            case IDLING:
                            case RECORDING:
                            case PAUSED:
                            case STOPPING:
                            case RESETTING:
                                // A setup error in any of these states breaks the recorder's
                                // expected sequence, so it fails fast with an AssertionError. The
                                // default case, which covers ERROR, changes nothing.
                                throw new AssertionError("Encountered encoder setup error while in unexpected state " + recorder.state + ": " + th);
                            default:
                                break;
                        }
                    }
                    if (recording != null) {
                        // Error code 7 is passed when finalizing the recording that was still
                        // pending when setup gave up.
                        recorder.finalizeRecording(recording, 7);
                    }
                }
                return;
            }
            default: {
                // Audio role, used for any kind not matched above: the failure is acted on only if
                // the source's current buffer provider is still the one this callback was created
                // for. Failures from a replaced provider are ignored.
                AudioSource source = (AudioSource) this.secondary;
                if (source.bufferProvider == ((BufferProvider) this.primary)) {
                    Logger.debug("AudioSource", "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state.");
                    // An IllegalStateException is only logged at debug level. Any other error is
                    // posted to the source callback with code 4, provided both an executor and a
                    // callback are set.
                    if (!(th instanceof IllegalStateException)) {
                        SequentialExecutor executor = source.callbackExecutor;
                        CallbackAdapter callback = source.callback;
                        if (executor != null && callback != null) {
                            executor.execute(new CallbackRunnable(callback, th, 4));
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, OutputSink output, IdGenerator idGenerator) {
    }

    /**
     * Parses a program association table from an MPEG transport stream. For every program it
     * registers a PMT section reader on that program's PID with the extractor.
     */
    @Override
    public void parseTsPacket(ParsableBytes data) {
        // Only a table id of 0 is parsed. Any other table is ignored.
        if (data.readUnsignedByte() != 0) {
            return;
        }
        // The top bit is the section syntax indicator. Without it the section is skipped. The 6
        // skipped bytes are the rest of the section header, and every entry after that is 4 bytes
        // long.
        if ((data.readUnsignedByte() & 128) != 0) {
            data.skipBytes(6);
            int programCount = data.bytesLeft() / 4;
            int index = 0;
            while (true) {
                TransportStreamExtractor extractor = (TransportStreamExtractor) this.secondary;
                if (index < programCount) {
                    BitReader bits = (BitReader) this.primary;
                    data.readBytes(bits.data, 0, 4);
                    bits.setPosition(0);
                    // Each entry holds a 16-bit program number, 3 reserved bits and a 13-bit PID.
                    // Example: bytes 00 01 E1 00 give program 1 and PID 256. Program 0 carries a
                    // network PID, so it is skipped.
                    int programNumber = bits.readBits(16);
                    bits.skipBits(3);
                    if (programNumber == 0) {
                        bits.skipBits(13);
                    } else {
                        int pid = bits.readBits(13);
                        // A reader is added only for a PID that has none, so repeated tables or
                        // duplicate entries never create a second reader. pendingReaders counts
                        // only the new ones.
                        if (extractor.readers.get(pid) == null) {
                            extractor.readers.put(pid, new SectionReader(new PmtReader(extractor, pid)));
                            extractor.pendingReaders++;
                        }
                    }
                    index++;
                } else {
                    // Once every entry is read, the reader at PID 0 is removed unless the
                    // extractor mode is 2. In mode 2 the table keeps being parsed.
                    if (extractor.mode != 2) {
                        extractor.readers.remove(0);
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Routes an analytics event to one of two receivers: params whose "_o" is "clx" go to primary,
     * and everything else goes to secondary. The bundle must not be null, because its getString
     * call would throw.
     */
    public void logAnalyticsEvent(int id, Bundle bundle) {
        String message = "Analytics listener received message. ID: " + id + ", Extras: " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String name = bundle.getString("name");
        if (name != null) {
            Bundle params = bundle.getBundle("params");
            // Missing params are replaced by an empty Bundle. Its "_o" lookup then returns null,
            // so such events go to the secondary receiver.
            if (params == null) {
                params = new Bundle();
            }
            EventReceiver receiver;
            if ("clx".equals(params.getString("_o"))) {
                receiver = (GenericHolder) this.primary;
            } else {
                receiver = (EventHandler) this.secondary;
            }
            // An event whose chosen receiver is null is dropped. An event with no "name" was
            // already dropped above.
            if (receiver != null) {
                receiver.onEvent(name, params);
            }
        }
    }

    @Override
    public void onResultReceived(Object obj) {
        // Only the pending-recording path of kind 27 assigns this. It stays null everywhere else,
        // so the later start check is skipped.
        ActiveRecording recordingToStart = null;
        switch (this.kind) {
            case 13: {
                Void ignored = (Void) obj;
                ((RequestProcessor) this.secondary).completer.complete();
                return;
            }
            case 21: {
                SurfaceOutput output = (SurfaceOutput) obj;
                output.getClass();
                SurfaceProcessor processor = (SurfaceProcessor) ((GenericHolder) this.secondary).value;
                // Kind 21: once the processor is released, the surface output is closed right
                // away. Otherwise a task with the output is run on the processor's GL thread,
                // along with a CloseTask built on the same output.
                if (processor.released.get()) {
                    output.close();
                } else {
                    TaskRunnable task = new TaskRunnable(processor, output, 19);
                    Objects.requireNonNull(output);
                    processor.runOnGlThread(task, new CloseTask(output, 20));
                }
                return;
            }
            case 27: {
                Encoder encoder = (Encoder) obj;
                Logger.debug("Recorder", "VideoEncoder is created. " + encoder);
                // Kind 27: a null encoder is only logged. The checks require that the recorder's
                // encoder session is this request and that no video encoder has been assigned yet.
                if (encoder != null) {
                    Verify.check(null, ((VideoRecorder) ((androidx.recyclerview.widget.o_2) this.secondary).g).encoderSession == ((SurfaceRequest) this.primary));
                    Verify.check(null, ((VideoRecorder) ((androidx.recyclerview.widget.o_2) this.secondary).g).videoEncoder == null);
                    VideoRecorder recorder = (VideoRecorder) ((androidx.recyclerview.widget.o_2) this.secondary).g;
                    SurfaceRequest request = (SurfaceRequest) this.primary;
                    recorder.getClass();
                    CodecEncoder codecEncoder = (CodecEncoder) request.encoder;
                    codecEncoder.getClass();
                    recorder.videoEncoder = codecEncoder;
                    Range range = ((VideoEncoderInfo) codecEncoder.encoderInfo).supportedBitrates();
                    // The encoder's supported bitrate range is passed to the recorder's bitrate
                    // tracker before the encoder is used.
                    recorder.bitrateTracker.updateRange(range);
                    MediaFormat format = recorder.videoEncoder.format;
                    if (format.containsKey("bitrate")) {
                        format.getInteger("bitrate");
                    }
                    int sessionState = request.state;
                    int errorCode = 4;
                    Surface surface;
                    // The request's surface is used only when the session is ready (state 4);
                    // otherwise the recorder is given a null surface.
                    if (sessionState != 4) {
                        surface = null;
                    } else {
                        surface = request.surface;
                    }
                    recorder.videoSurface = surface;
                    recorder.onSurfaceChanged(surface);
                    SequentialExecutor executor = recorder.sequentialExecutor;
                    EncoderCallback encoderCallback = new EncoderCallback(recorder);
                    request.callbackExecutor = executor;
                    request.callback = encoderCallback;
                    // When the request's released future finishes, a CompositeHandler with code 25
                    // holding the recorder and request is run on the recorder's executor.
                    FutureUtil.addCallback(FutureUtil.wrap((PendingFuture) request.releasedFuture), new CompositeHandler(25, recorder, request, false), executor);
                    VideoRecorder configured = (VideoRecorder) ((androidx.recyclerview.widget.o_2) this.secondary).g;
                    ActiveRecording recordingToFinalize;
                    boolean resumeEncoder;
                    int startNow;
                    // Each state leads to one outcome. RECORDING and PAUSED restart the persistent
                    // recording (startNow = 1). PENDING_* with a recording already in progress
                    // does nothing. PENDING_* with audioState 3 finalizes the pending recording
                    // with error code 4. Any other PENDING_* promotes the pending recording into
                    // recordingToStart. CONFIGURING, STOPPING, ERROR and unknown states do nothing
                    // afterwards. For STOPPING this applies only while a new surface is awaited,
                    // otherwise it throws.
                    synchronized (configured.lock) {
                        resolved: {
                            noActiveRecording: {
                                idle: {
                                    pending: {
                                        switch (configured.state) {
                                            case CONFIGURING:
                                                // CONFIGURING becomes IDLING and starts nothing.
                                                configured.setState(RecorderState.IDLING);
                                                break idle;
                                            // In the pending states a recording is pending; the
                                            // only difference is whether the encoder is paused
                                            // afterwards.
                                            case PENDING_RECORDING:
                                                resumeEncoder = false;
                                                break pending;
                                            case PENDING_PAUSED:
                                                resumeEncoder = true;
                                                break pending;
                                            case IDLING:
                                            case RESETTING:
                                                throw new AssertionError("Incorrectly invoke onConfigured() in state "
                                                        + configured.state);
                                            // RECORDING and PAUSED already have a recording in
                                            // progress, which must be persistent; it is restarted
                                            // on the new encoder.
                                            case RECORDING:
                                                resumeEncoder = false;
                                                break;
                                            case PAUSED:
                                                resumeEncoder = true;
                                                break;
                                            case STOPPING:
                                                if (!configured.awaitingNewSurface) {
                                                    throw new AssertionError("Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface.");
                                                }
                                                break idle;
                                            case ERROR:
                                                Logger.error("Recorder",
                                                        "onConfigured() was invoked when the Recorder had encountered error");
                                                break idle;
                                            default:
                                                break idle;
                                        }
                                        Verify.check("Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording",
                                                configured.hasPersistentRecording());
                                        recordingToFinalize = null;
                                        startNow = 1;
                                        errorCode = 0;
                                        break resolved;
                                    }
                                    if (configured.inProgressRecording != null) {
                                        recordingToFinalize = null;
                                        errorCode = 0;
                                        break noActiveRecording;
                                    }
                                    // With audioState 3, the pending recording is removed and
                                    // later finalized with errorCode, which keeps its initial
                                    // value 4 on this path.
                                    if (configured.audioState == 3) {
                                        recordingToFinalize = configured.pendingRecording;
                                        configured.pendingRecording = null;
                                        configured.updateInProgressStatus();
                                        startNow = 0;
                                        break resolved;
                                    }
                                    // Example: in PENDING_PAUSED with no recording in progress and
                                    // audioState not 3, the pending recording is promoted here.
                                    // After the lock it is started with beginRecording(recording,
                                    // true).
                                    recordingToStart = configured.promotePendingRecording(configured.state);
                                    recordingToFinalize = null;
                                    startNow = 0;
                                    errorCode = 0;
                                    break resolved;
                                }
                                recordingToFinalize = null;
                                resumeEncoder = false;
                                errorCode = 0;
                            }
                            startNow = 0;
                        }
                    }
                    // The start and finalize calls happen after the lock is released. At most one
                    // of the three branches runs.
                    if (startNow != 0) {
                        configured.startRecording(configured.activeRecording, true);
                        configured.videoEncoder.start();
                        // A status update left pending is sent once, with the current options and
                        // stats, and the flag is then cleared.
                        if (configured.statusUpdatePending) {
                            ActiveRecording active = configured.activeRecording;
                            RecordingOptions options = active.options;
                            RecordingStats stats = configured.collectStats();
                            active.updateStatus(new StatusEvent(options, stats), true);
                            configured.statusUpdatePending = false;
                        }
                        // resumeEncoder is true for PAUSED, so the restarted encoder is paused
                        // again straight away.
                        if (resumeEncoder) {
                            configured.videoEncoder.pause();
                        }
                    } else if (recordingToStart != null) {
                        configured.beginRecording(recordingToStart, resumeEncoder);
                    } else if (recordingToFinalize != null) {
                        configured.finalizeRecording(recordingToFinalize, errorCode);
                    }
                }
                return;
            }
            default: {
                InputBuffer inputBuffer = (InputBuffer) obj;
                AudioSource source = (AudioSource) this.secondary;
                // Audio role: a buffer is filled only while the source is started and this
                // callback's provider is still current. Otherwise the buffer is cancelled so that
                // it is not held.
                if (source.started && source.bufferProvider == ((BufferProvider) this.primary)) {
                    boolean retrying = source.retrying;
                    SilentAudioStream silentStream = source.silentStream;
                    AudioStream stream = silentStream;
                    AudioStreamImpl audioStream = source.audioStream;
                    // While retrying, the real stream is restarted only after retryIntervalNs has
                    // passed since retryStartTimeNs. A failed restart resets that start time, so
                    // the next attempt waits a full interval again. Until a restart succeeds,
                    // reads come from the silent stream.
                    if (retrying) {
                        Verify.check(null, source.retryStartTimeNs > 0L);
                        if (System.nanoTime() - source.retryStartTimeNs >= source.retryIntervalNs) {
                            Verify.check(null, source.retrying);
                            try {
                                audioStream.start();
                                Logger.debug("AudioSource", "Retry start AudioStream succeed");
                                silentStream.start();
                                silentStream.stopped.set(false);
                                source.retrying = false;
                            } catch (AudioStreamException e) {
                                Logger.warnWithCause("AudioSource", "Retry start AudioStream failed", e);
                                source.retryStartTimeNs = System.nanoTime();
                            }
                        }
                    }
                    if (!source.retrying) {
                        stream = audioStream;
                    }
                    // A buffer that was already submitted or cancelled cannot be filled again, so
                    // this fails fast.
                    if (inputBuffer.submitted.get()) {
                        throw new IllegalStateException("The buffer is submitted or canceled.");
                    }
                    ByteBuffer byteBuffer = inputBuffer.buffer;
                    PacketInfo packetInfo = stream.read(byteBuffer);
                    int size = packetInfo.sizeInBytes;
                    if (size > 0) {
                        // When muted, size zero bytes are written from the current position, and
                        // then position and limit are reset so exactly that zeroed range is
                        // exposed. The zero array grows only when too small: a 960-byte read with
                        // a 480-byte array reallocates it to 960 bytes, and later reads reuse it.
                        if (source.muted) {
                            byte[] zeroBytes = source.zeroBytes;
                            if (zeroBytes == null || zeroBytes.length < size) {
                                source.zeroBytes = new byte[size];
                            }
                            int position = byteBuffer.position();
                            byteBuffer.put(source.zeroBytes, 0, size);
                            ((Buffer) byteBuffer).limit(byteBuffer.position()).position(position);
                        }
                        SequentialExecutor executor = source.callbackExecutor;
                        long timestampNs = packetInfo.timestampNs;
                        // Amplitude is sampled only when this packet's timestamp is at least 200
                        // past lastAmplitudeTimeNs, and only while a callback executor is set.
                        if (executor != null && timestampNs - source.lastAmplitudeTimeNs >= 200L) {
                            source.lastAmplitudeTimeNs = timestampNs;
                            CallbackAdapter callback = source.callback;
                            // Amplitude is computed only for 16-bit PCM: the peak absolute sample
                            // divided by 32767, so a peak of 16384 gives about 0.5.
                            if (source.audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
                                ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
                                double maxAmplitude = 0.0;
                                while (shortBuffer.hasRemaining()) {
                                    maxAmplitude = Math.max(maxAmplitude, Math.abs(shortBuffer.get()));
                                }
                                source.amplitude = maxAmplitude / Short.MAX_VALUE;
                                if (callback != null) {
                                    executor.execute(new CallbackRunnable(source, callback, 7));
                                }
                            }
                        }
                        ((Buffer) byteBuffer).limit(byteBuffer.position() + size);
                        // The timestamp goes from nanoseconds to microseconds: 2,000,000 ns
                        // becomes 2000 µs.
                        inputBuffer.setPresentationTimeUs(TimeUnit.NANOSECONDS.toMicros(timestampNs));
                        inputBuffer.submit();
                    } else {
                        Logger.warn("AudioSource", "Unable to read data from AudioStream.");
                        // A read of zero or fewer bytes cancels the buffer instead of submitting
                        // an empty one.
                        inputBuffer.cancel();
                    }
                    // The next buffer is requested after both a submit and a cancel, so a single
                    // bad read does not stop the read loop.
                    source.requestNextBuffer();
                } else {
                    inputBuffer.cancel();
                }
                return;
            }
        }
    }

    @Override
    public void onFinished() {
        // Kind 11: each call counts the latch down. Example: with a count of 2, the second call
        // reaches zero and marks the core ready. Further calls leave the count at zero and set
        // ready again.
        CountDownLatch countDownLatch = (CountDownLatch) this.primary;
        countDownLatch.countDown();
        if (countDownLatch.getCount() == 0L) {
            CoreLogger core = (CoreLogger) this.secondary;
            core.ready.set(true);
            // Only dereferences the delegate, so a missing delegate fails here with a
            // NullPointerException.
            core.delegate.getClass();
        }
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        // Kind 22: with no delegate on the handler, the cached map in primary is returned, which
        // is initially empty.
        EventHandler handler = (EventHandler) this.secondary;
        if (handler.delegate == null) {
            Map map = (Map) this.primary;
            ((ReplyResult) result).success(map);
            return;
        }
        String method = call.method;
        // A null method name fails here with a NullPointerException. Any name other than
        // "getKeyboardState" gets notImplemented.
        method.getClass();
        if (!method.equals("getKeyboardState")) {
            ((ReplyResult) result).notImplemented();
            return;
        }
        try {
            // primary is replaced with an unmodifiable view of the first responder's pressed keys.
            // Later calls with no delegate then return this view.
            this.primary = Collections.unmodifiableMap(((EmbedderResponder) ((KeyResponder[]) ((GenericHolder) handler.delegate).value)[0]).pressedKeys);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            ((ReplyResult) result).error("error", message, null);
        }
        Map map = (Map) this.primary;
        ((ReplyResult) result).success(map);
    }

    /**
     * Requires the client to be in state 2, and checkState throws otherwise. It sets state 1 and
     * clears pendingPause, and it issues play only if a seek position is pending. Example: a
     * pendingSeekUs of 5,000,000 plays from 5000 ms.
     */
    public void resumePlayback() {
        RtspClient client = (RtspClient) this.secondary;
        Assertions.checkState(client.state == 2);
        client.state = 1;
        client.pendingPause = false;
        long pendingSeekUs = client.pendingSeekUs;
        if (pendingSeekUs != MediaUtil.TIME_UNSET) {
            client.play(MediaUtil.usToMs(pendingSeekUs));
        }
    }

    /**
     * Returns null when the log file does not exist, or when opening it failed. Otherwise every
     * record is read into a buffer sized to the file's used bytes.
     */
    @Override
    public LogBytes readLogContents() {
        LogBuffer logBuffer;
        File file = (File) this.primary;
        if (file.exists()) {
            ensureLogOpen();
            RecordFile recordFile = (RecordFile) this.secondary;
            logBuffer = null;
            if (recordFile != null) {
                // A one-element array is handed to the record walker. Whatever value offset[0]
                // holds afterwards becomes the buffer length, and only that many bytes are copied
                // out. Example: 100 used bytes and an offset of 80 give 80 bytes.
                int[] offset = {0};
                byte[] bytes = new byte[recordFile.usedBytes()];
                try {
                    ((RecordFile) this.secondary).forEachRecord(new CallbackAdapter(bytes, offset, 9));
                } catch (IOException e) {
                    // An IOException during the walk is logged, and whatever was read up to that
                    // point is still returned.
                    CoreLogger.getInstance().logError("CrashlyticsCore", "A problem occurred while reading the Crashlytics log file.", e);
                }
                logBuffer = new LogBuffer(bytes, offset[0]);
            }
        } else {
            logBuffer = null;
        }
        if (logBuffer == null) {
            return null;
        }
        int length = logBuffer.length;
        byte[] copy = new byte[length];
        System.arraycopy(logBuffer.bytes, 0, copy, 0, length);
        return new LogBytes(copy);
    }

    @Override
    public void closeLogFile() {
        RecordFile recordFile = (RecordFile) this.secondary;
        IoUtil.closeQuietly(recordFile, "There was a problem closing the Crashlytics log file.");
        // Clearing secondary makes the next ensureLogOpen reopen the file, and lets writeLogEntry
        // tell whether the log is open.
        this.secondary = null;
    }

    public void handleSdpTracks(DataPair response) {
        TimeRange range = TimeRange.DEFAULT;
        // With no "range" attribute, TimeRange.DEFAULT is used. A malformed range reports an SDP
        // error and stops before any tracks are built.
        String rangeValue = (String) ((SdpDescription) response.second).attributes.get("range");
        RtspClient client = (RtspClient) this.secondary;
        if (rangeValue != null) {
            try {
                range = TimeRange.parse(rangeValue);
            } catch (MalformedDataException e) {
                client.listener.onSessionError("SDP format error.", e);
                return;
            }
        }
        Uri uri = client.uri;
        Args.checkNonNegative(4, "initialCapacity");
        Object[] tracks = new Object[4];
        int i = 0;
        int trackCount = 0;
        while (true) {
            FixedList descriptions = ((SdpDescription) response.second).mediaDescriptions;
            if (i >= descriptions.count) {
                break;
            }
            MediaDescription description = (MediaDescription) descriptions.get(i);
            String encoding = TextUtil.toUpper(description.rtpMap.encoding);
            encoding.getClass();
            // Only tracks whose upper-cased RTP encoding appears in this list become tracks. Any
            // other encoding is skipped without an error.
            switch (encoding) {
                case "MPEG4-GENERIC":
                case "L8":
                case "AC3":
                case "AMR":
                case "L16":
                case "VP8":
                case "VP9":
                case "H264":
                case "H265":
                case "OPUS":
                case "PCMA":
                case "PCMU":
                case "MP4A-LATM":
                case "AMR-WB":
                case "MP4V-ES":
                case "H263-1998":
                case "H263-2000": {
                    TrackInfo track = new TrackInfo((SessionInfo) response.first, description, uri);
                    int length = tracks.length;
                    int newCount = trackCount + 1;
                    // The array starts with capacity 4 and grows through CapacityMath whenever the
                    // next track would not fit.
                    int capacity = CapacityMath.expandedCapacity(length, newCount);
                    if (capacity > tracks.length) {
                        tracks = Arrays.copyOf(tracks, capacity);
                    }
                    tracks[trackCount] = track;
                    trackCount = newCount;
                    break;
                }
                default:
                    break;
            }
            i++;
        }
        FixedList trackList = ListFactory.asList(trackCount, tracks);
        boolean empty = trackList.isEmpty();
        SessionListener listener = client.listener;
        // With no supported track, the session fails with "No playable track." and no loader is
        // created.
        if (empty) {
            listener.onSessionError("No playable track.", null);
            return;
        }
        listener.getClass();
        int index = 0;
        MediaPeriod period;
        while (true) {
            int size = trackList.count;
            period = (MediaPeriod) listener.owner;
            if (index >= size) {
                break;
            }
            TrackInfo track = (TrackInfo) trackList.get(index);
            // Each track gets a loader indexed by its position in the list. The loader is added to
            // the period and starts loading right away, with the period's callback.
            TrackLoader trackLoader = new TrackLoader(period, track, index, period.handler);
            period.loaders.add(trackLoader);
            DataLoadable loadable = trackLoader.info.loadable;
            trackLoader.loader.startLoading(loadable, period.callback, 0);
            index++;
        }
        SourceListener sourceListener = period.listener;
        long startMs = range.startMs;
        long endMs = range.endMs;
        // Example: a range from 0 to 30000 ms gives a duration of 30,000,000 µs. An end equal to
        // TIME_UNSET marks the source live and not seekable.
        long durationUs = MediaUtil.msToUs(endMs - startMs);
        RtspSource source = (RtspSource) sourceListener.target;
        source.durationUs = durationUs;
        source.seekable = endMs != MediaUtil.TIME_UNSET;
        source.live = endMs == MediaUtil.TIME_UNSET;
        source.placeholder = false;
        source.refreshSourceInfo();
        // Set only after the source info has been refreshed with the new duration and flags.
        client.playbackReady = true;
    }

    /**
     * Kind 25: the sparse index is scanned from the end for the holder by identity, and only the
     * first match is removed. Its slot is marked DELETED and garbage is set, rather than
     * compacting the index.
     */
    public void removeEntry(o0_2 holder) {
        SparseLongMap oldHolders = (SparseLongMap) this.secondary;
        int index = oldHolders.size() - 1;
        while (index >= 0) {
            if (holder != oldHolders.valueAt(index)) {
                index--;
                continue;
            }
            Object[] values = oldHolders.values;
            Object value = values[index];
            Object deleted = SparseMarkers.DELETED;
            if (value != deleted) {
                values[index] = deleted;
                oldHolders.garbage = true;
            }
            break;
        }
        // If the holder had a record, the record is reset (a = 0, b and c null) and then passed to
        // y0_2.d.c.
        y0_2 record = (y0_2) ((SimpleMap) this.primary).remove(holder);
        if (record != null) {
            record.a = 0;
            record.b = null;
            record.c = null;
            y0_2.d.c(record);
        }
    }

    /**
     * Flag 4 returns field b and flag 8 returns field c, and the taken bit is cleared. A missing
     * holder, or one without the bit, returns null. When neither bit 4 nor bit 8 remains, the
     * record is removed and reset. Example: a = 12, taking 4 leaves a = 8 and the record stays.
     * Taking 8 after that leaves 0 and removes it.
     */
    public HolderInfo takeCallback(o0_2 holder, int flag) {
        SimpleMap records = (SimpleMap) this.primary;
        int index = records.indexOf(holder);
        if (index >= 0) {
            y0_2 record = (y0_2) records.valueAt(index);
            if (record != null) {
                int flags = record.a;
                if ((flags & flag) != 0) {
                    int remaining = record.a = flags & ~flag;
                    HolderInfo info;
                    if (flag == 4) {
                        info = record.b;
                    } else {
                        // Reached only when the record has the bit asked for, so an invalid flag
                        // goes unnoticed when that bit is clear.
                        if (flag != 8) {
                            throw new IllegalArgumentException("Must provide flag PRE or POST");
                        }
                        info = record.c;
                    }
                    if ((remaining & 12) == 0) {
                        records.removeAt(index);
                        record.a = 0;
                        record.b = null;
                        record.c = null;
                        y0_2.d.c(record);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Creates the record through y0_2.a() when the holder has none. It then stores the info in c
     * and sets bit 8, replacing any earlier c.
     */
    public void setPostCallback(o0_2 holder, HolderInfo info) {
        SimpleMap records = (SimpleMap) this.primary;
        y0_2 record = (y0_2) records.get(holder);
        if (record == null) {
            record = y0_2.a();
            records.put(holder, record);
        }
        record.c = info;
        record.a |= 8;
    }

    /**
     * Refuses to run on the main thread, because building the RecordFile does file I/O. An
     * IOException from that constructor reaches the caller.
     */
    public FilesManager createSessionFilesManager() throws IOException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("AnswersFilesManagerProvider cannot be called on the main thread");
        }
        EventTransform transform = new EventTransform(5);
        TimeSource timeSource = new TimeSource(7);
        File directory = ((Dependencies) this.secondary).filesDirectory();
        SessionContext sessionContext = (SessionContext) this.primary;
        SessionFiles sessionFiles = new SessionFiles();
        sessionFiles.context = sessionContext;
        // The working file and the outgoing directory both sit in the files directory. The
        // directory is created only if it is missing.
        File file = new File(directory, "session_analytics.tap");
        sessionFiles.workingFile = file;
        sessionFiles.queueFile = new RecordFile(file);
        File outputDir = new File(directory, "session_analytics_to_send");
        sessionFiles.outputDir = outputDir;
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        return new FilesManager(sessionContext, transform, timeSource, sessionFiles);
    }

    /**
     * The getClass call only checks that a factory is present. The combined source and the stored
     * list are wrapped in a CompositeHandler with code 6.
     */
    @Override
    public Playable createSource(SourceSpec spec, SourceOptions options) {
        ((SourceFactoryImpl) this.primary).getClass();
        CombinedSource combinedSource = new CombinedSource(spec, options);
        List list = (List) this.secondary;
        return new CompositeHandler(combinedSource, list, 6);
    }

    @Override
    public Playable createRequest() {
        // Same wrapping as createSource, but around a fresh object from the factory.
        return new CompositeHandler(((SourceFactoryImpl) this.primary).create(), (List) this.secondary, 6);
    }

    @Override
    public void deleteLogFile() {
        // The handle is closed and cleared before deletion, so a later write reopens a new file
        // instead of using the deleted one.
        closeLogFile();
        ((File) this.primary).delete();
    }

    /**
     * The Boolean must not be null, because unboxing it would throw. With false, cached reports
     * are deleted and an already-completed result is returned. With true, the data-collection task
     * is resolved and primary continues on the common executor.
     */
    @Override
    public PendingResult sendOrDeleteReports(Object obj) {
        Boolean bool = (Boolean) obj;
        boolean sendReports = bool;
        CrashController controller = (CrashController) this.secondary;
        if (!sendReports) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            ReportFileFilter filter = CrashController.REPORT_FILE_FILTER;
            // The root directory is filtered to report files only. The three report directories
            // are emptied completely, and safeList handles a directory listing that returns null.
            for (File file : (List<File>) FileStore.safeList(((File) controller.storage.rootDir).listFiles(filter))) {
                file.delete();
            }
            FileStore fileStore = ((ReportPersistence) controller.reportManager.persistence).fileStore;
            ReportPersistence.deleteAll(FileStore.safeList(((File) fileStore.reportsDir).listFiles()));
            ReportPersistence.deleteAll(FileStore.safeList(((File) fileStore.priorityReportsDir).listFiles()));
            ReportPersistence.deleteAll(FileStore.safeList(((File) fileStore.nativeReportsDir).listFiles()));
            // The reports-handled signal is resolved on the delete path too, so anything waiting
            // on it continues in both cases.
            controller.reportsHandled.trySetResult(null);
            return TaskResults.forResult(null);
        }
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }
        boolean stillEnabled = bool;
        DataCollectionGate gate = controller.dataCollection;
        if (!stillEnabled) {
            gate.getClass();
            throw new IllegalStateException("An invalid data collection token was used.");
        }
        ((ResultSource) gate.dataCollectionTask).trySetResult(null);
        WorkerExecutor executor = controller.executors.common;
        StepContinuation step = new StepContinuation(this, 9);
        return ((PendingResult) this.primary).thenOnSuccess(executor, step);
    }

    @Override
    public void writeLogEntry(long timestamp, String str) {
        // Opens the file on demand. If opening fails, secondary stays null and the entry is
        // dropped, with the failure already logged.
        ensureLogOpen();
        if (this.secondary != null) {
            try {
                if (str == null) {
                    str = "null";
                }
                String trimmed = str;
                // Keeps only the last 16384 characters, behind a "..." prefix. Example: a
                // 20000-character message becomes 16387 characters.
                if (str.length() > 16384) {
                    trimmed = "..." + str.substring(str.length() - 16384);
                }
                // Carriage returns and newlines become spaces, so each entry stays one record line
                // in the form "timestamp message".
                String line = trimmed.replaceAll("\r", " ").replaceAll("\n", " ");
                ((RecordFile) this.secondary).append(String.format(Locale.US, "%d %s%n", timestamp, line).getBytes("UTF-8"));
                // After each append, the oldest records are removed until the file uses at most
                // 65536 bytes, or until it is empty.
                while (!((RecordFile) this.secondary).isEmpty() && ((RecordFile) this.secondary).usedBytes() > 65536) {
                    ((RecordFile) this.secondary).removeFirst();
                }
            } catch (IOException e) {
                CoreLogger.getInstance().logError("CrashlyticsCore", "There was a problem writing to the Crashlytics log.", e);
            }
        }
    }

    public void ensureLogOpen() {
        File file = (File) this.primary;
        // Opens only when no file is open yet, so repeated calls reuse one handle. A failure
        // leaves secondary null.
        if (this.secondary == null) {
            try {
                this.secondary = new RecordFile(file);
            } catch (IOException e) {
                CoreLogger.getInstance().logError("CrashlyticsCore", "Could not open log file: " + file, e);
            }
        }
    }

    public void clearPreFlag(o0_2 holder) {
        y0_2 record = (y0_2) ((SimpleMap) this.primary).get(holder);
        if (record == null) {
            return;
        }
        // Clears only bit 1 (the mask -2 is ~1) and keeps the other bits. Example: a = 9 becomes
        // 8. A holder with no record is ignored.
        record.a &= -2;
    }

    public void removeMapping(TrackedKey key) {
        // Kind 15: the key's value is looked up before the key is removed, and that value is then
        // removed from primary, so both maps lose the pair.
        HashMap map = (HashMap) this.secondary;
        Object value = map.get(key);
        map.remove(key);
        ((HashMap) this.primary).remove(value);
    }

    @Override
    public void handleMessage(ByteBuffer byteBuffer, BinaryReply reply) {
        // Decodes the message with the channel's codec and passes it, with a reply wrapper, to the
        // handler in primary. A RuntimeException from decoding or handling is logged under the
        // channel name and answered with a null reply.
        BasicChannel channel = (BasicChannel) this.secondary;
        try {
            ((MessageHandler) this.primary).onMessage(((MessageCodec) channel.codec).decode(byteBuffer), new CallbackAdapter(25, this, reply, false));
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + ((String) channel.name), "Failed to handle message", e);
            reply.reply(null);
        }
    }

    public void deliverOutcome(Outcome outcome) {
        // Code 0 posts the success value to the executor. Any other code posts a FailureRunnable
        // carrying that code. Both run on the executor, never inline.
        int code = outcome.code;
        CallbackExecutor executor = (CallbackExecutor) this.secondary;
        Dependencies dependencies = (Dependencies) this.primary;
        if (code == 0) {
            executor.execute(new ResultRunnable(dependencies, outcome.value, 4));
            return;
        }
        executor.execute(new FailureRunnable(code, 0, dependencies));
    }

    @Override
    public void onSessionEvent(SessionEvent event) {
        ((CoreLogger) this.secondary).delegate.getClass();
    }
}
