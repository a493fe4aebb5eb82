// Replacement for the client of the measurement service: queues calls until a service is attached.
package measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import threads.ThreadChecks;

public class ServiceConnector {
    public final MeasurementHost host;
    public final List<Runnable> queue = new ArrayList<>();
    public RemoteService service;
    public ScheduledExecutorService scheduler;
    public int reconnects;

    public ServiceConnector(MeasurementHost host) {
        this.host = host;
    }

    public boolean isConnected() {
        return service != null;
    }

    public void checkOnWorker() {
        ThreadChecks.checkWorker();
    }

    public void onAttached() {
        reconnects = 0;
    }

    public void processQueue() {
        List<Runnable> ready = new ArrayList<>(queue);
        queue.clear();
        for (Runnable call : ready) call.run();
    }

    public void connect() {
        reconnects++;
    }

    public void send(Object call) {
        queue.add(() -> {
            if (service != null) service.calls.add(call);
        });
        if (isConnected()) processQueue();
    }

    public void clearConditional(ConditionalProperty property) {
        send(property);
    }
}
