/*
 * Measures TCP connect latency to one IP. measureLatency starts a ProbeThread and opens one
 * non-blocking connection per attempt through startConnect. It then sleeps for the timeout plus a
 * fifth, shuts the thread down, joins it, and averages each ProbeTask's elapsed time. Connections
 * that finish at once are timed on the caller thread; the rest wait in pendingTasks and are
 * registered with the selector on the probe thread, which records finishTime when finishConnect
 * succeeds. A delayed main-thread callback closes every channel after its timeout, so sockets
 * still connecting when the selector closes do not stay open.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.IoUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

/**
 对指定的IP进行测速的工具。发起多次TCP连接探测，
 取探测到的时间的平均值作为测速结果。
 */
public final class IpLatencyTester {

    /**
     * Handler on the main looper; startConnect posts its delayed channel closes here, so cleanup
     * still runs after the probe thread has exited.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * 注意 默认端口是 80
     */
    public static int defaultPort = 80;
    /**
     * Port each new ProbeTask connects to; it is read in the ProbeTask constructor, so changing it
     * only affects tasks built afterwards.
     */
    public static int port = defaultPort;

    /**
     * Returns a result whose latency is the mean over all attempts and whose success is true only
     * if every attempt connected. If the probe thread cannot be built or started, or the sleep or
     * join throws, the result comes back untouched, with latency -1 and success false.
     */
    public static IpProbeResult measureLatency(String targetIp, long timeoutMs) {
        // Grace period added to the timeout for both the wait and each task's cleanup delay; with
        // timeoutMs 1000 this is 200, so the wait and the cleanup delay are both 1200 ms.
        long extraMs = timeoutMs / 5;
        Logger2.d(Base64Decryptor.decodeString(new byte[]{


        }, 253), new StringBuilder(Base64Decryptor.decodeString(new byte[]{


        }, 192)).append(targetIp).toString());
        final IpProbeResult result = new IpProbeResult(targetIp);
        IpLatencyTester.ProbeThread thread = null;
        try {
            thread = new IpLatencyTester.ProbeThread();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (thread == null) {
            return result;
        }
        try {
            thread.start();
        } catch (Throwable e) {
            e.printStackTrace();
            return result;
        }

        LinkedList<IpLatencyTester.ProbeTask> tasks = new LinkedList<IpLatencyTester.ProbeTask>();
        // One task per attempt, 3 as set by IpProbeResult; a connect that fails to start is
        // recorded on its task and the remaining attempts still run.
        for (int i = 0; i < result.getAttemptCount(); ++i) {
            IpLatencyTester.ProbeTask task = new IpLatencyTester.ProbeTask(targetIp);
            task.timeoutMs = timeoutMs + extraMs;
            tasks.add(task);
            try {
                thread.startConnect(task);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // 等待任务完成
        try {
            // Fixed wait rather than a completion signal: the probe thread records finishTime as
            // connects complete, and any task not done within this window counts as failed.
            Thread.sleep(timeoutMs + extraMs);
        } catch (Throwable e) {
            e.printStackTrace();
            return result;
        }

        try {
            // shutdown wakes the selector and join waits for run to return, so finishTime and
            // error values written on the probe thread are visible to the loop below.
            thread.shutdown();
            thread.join();
        } catch (Throwable e) {
            e.printStackTrace();
            return result;
        }

        // success is ANDed across tasks, so one failed attempt fails the whole result; setting it
        // on each pass leaves the final AND in place.
        boolean success = true;
        float latency = 0;
        // 记录结果
        for (IpLatencyTester.ProbeTask task : tasks) {
            task.recordResult();
            success = success && IpLatencyTester.ProbeTask.isSuccessful(task);
            result.setSuccess(success);
            // Failed tasks keep latency 0 but still count in the divisor: attempts of 30 ms, 40 ms
            // and one failure give (30+40+0)/3 ≈ 23.3.
            latency += IpLatencyTester.ProbeTask.getLatency(task);
        }

        Logger2.d(StringDecoder.decryptString(new byte[]{


        }, 125), new StringBuilder(StringDecoder.decryptString(new byte[]{


        }, 182)).append(latency).append(Base64Decryptor.decodeString(new byte[]{


        }, 75)).append(tasks.size()).toString());

        result.setLatency(latency / tasks.size());
        return result;
    }

    // 延迟测试线程
    public static final class ProbeThread extends Thread {

        /**
         * Tasks waiting to be registered with the selector; guarded by its own monitor because
         * startConnect adds from the caller thread while run drains it on the probe thread.
         */
        public LinkedList<IpLatencyTester.ProbeTask> pendingTasks = new LinkedList<IpLatencyTester.ProbeTask>();
        /**
         * volatile so the probe thread sees the write from shutdown once the selector wakes.
         */
        public volatile boolean stopped = false;

        public Selector selector;

        /**
         * Opening the selector here makes a failure surface in measureLatency, which then returns
         * without probing.
         */
        public ProbeThread() throws IOException {
            selector = Selector.open();
            setName(Base64Decryptor.decodeString(new byte[]{


            }, 151));
        }

        /**
         * 新增probe task
         *
         * @param task 待探测的地址
         */
        public void startConnect(IpLatencyTester.ProbeTask task) {
            // Runs on the caller thread; it either finishes the task, queues it for the probe
            // thread, or records an error, and in every case schedules the channel's delayed
            // close.
            SocketChannel socketChannel = null;
            try {
                socketChannel = SocketChannel.open();
                // Non-blocking mode makes connect return at once; false means the handshake is
                // still in progress and must be completed through the selector.
                socketChannel.configureBlocking(false);
                boolean connected = socketChannel.connect(task.address);
                task.channel = socketChannel;
                // The clock starts after connect has been issued; elapsedRealtime gives monotonic
                // milliseconds.
                task.startTime = SystemClock.elapsedRealtime();
                // An immediate connection is recorded as 0 ms latency and closed without involving
                // the selector.
                if (connected) {
                    task.finishTime = task.startTime;
                    IoUtils.closeQuietly(task.channel);
                    return;
                }
                // Registration is left to the probe thread because register blocks while another
                // thread sits in select(); the wakeup below makes select return so
                // registerPendingTasks runs promptly.
                synchronized (pendingTasks) {
                    pendingTasks.add(task);
                }
                if (selector != null) {
                    try {
                        selector.wakeup();
                    } catch (Throwable e) {
                    }
                }
            } catch (Throwable e) {
                // Open, configure or connect failures, including a null address left by a failed
                // lookup, mark the task as errored.
                IoUtils.closeQuietly(socketChannel);
                task.error = e;
            } finally {
                try {
                    final IpLatencyTester.ProbeTask lastTask = task;
                    final SocketChannel lastChannel = socketChannel;
                    // 用于清理未处理任务
                    IpLatencyTester.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            IoUtils.closeQuietly(lastChannel);
                        }
                    }, lastTask.timeoutMs);
                } catch (Throwable e) {
                }
            }
        }

        /**
         * 检测线程。不断进行select，处理已经完成的connect，注册新的任务，直到外部调用关闭。
         */
        @Override
        public final void run() {
            // Each pass blocks in select until a connect is ready or wakeup is called, handles
            // ready keys, registers queued tasks, then checks stopped, so queued tasks are
            // registered once more before the exit.
            while (true) {
                try {
                    if (selector.select() > 0) {
                        processSelectedKeys();
                    }
                    registerPendingTasks();
                    if (stopped) {
                        if (selector != null) {
                            try {
                                // Closing the selector deregisters the remaining channels without
                                // closing them; the delayed main-thread close handles those.
                                selector.close();
                            } catch (IOException e) {
                            }
                        }
                        return;
                    }
                } catch (Throwable e) {
                    // An error in one pass is printed and the loop goes on; it only exits through
                    // the stopped check.
                    e.printStackTrace();
                }
            }
        }

        /*
      扫描 pendingTasks，将其中的ProbeTask注册到selector
     */
        private void registerPendingTasks() throws IOException {
            synchronized (pendingTasks) {
                while (pendingTasks.size() > 0) {
                    IpLatencyTester.ProbeTask task = pendingTasks.removeFirst();
                    try {
                        // 将ProbeTask注册到selector中，感兴趣事件是CONNECT
                        task.channel.register(selector, SelectionKey.OP_CONNECT, task);
                    } catch (Throwable e) {
                        // A failed registration, such as for a channel already closed by the
                        // delayed cleanup, closes the channel and records the error on the task.
                        task.channel.close();
                        task.error = e;
                    }
                }
            }
        }

        /*
      扫描 selectedKeys， 更新结果，并关闭对应的channel
     */
        private void processSelectedKeys() {
            Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
            while (iterator.hasNext()) {
                SelectionKey key = iterator.next();
                // The selector does not remove selected keys itself; without this removal the same
                // key would be handled again after the next select.
                iterator.remove();

                // 处理已经完成的请求，从SelectKey的attachment中获取对应ProbeTask
                IpLatencyTester.ProbeTask task = (IpLatencyTester.ProbeTask) key.attachment();
                SocketChannel channel = (SocketChannel) key.channel();
                try {
                    // true means the handshake is done; a refused or failed connection throws and
                    // is recorded below, while false leaves the key registered for a later select.
                    if (channel.finishConnect()) {
                        key.cancel();
                        task.finishTime = SystemClock.elapsedRealtime();
                        channel.close();
                    }
                } catch (Throwable e) {
                    IoUtils.closeQuietly(channel);
                    task.error = e;
                }
            }
        }

        /**
         * 关闭probe线程。需要先调用Shutdown，再调用join等待线程结束。
         */
        public final void shutdown() {
            stopped = true;
            if (selector != null) {
                try {
                    // 唤醒select()
                    selector.wakeup();
                } catch (Throwable e) {
                }
            }
        }
    }

    // 延迟测试任务
    public static final class ProbeTask {
        public InetSocketAddress address;
        /**
         * Delay before the main-thread cleanup closes this task's channel; measureLatency sets it
         * to the timeout plus its grace period.
         */
        public long timeoutMs;

        public SocketChannel channel;

        public long startTime;
        /**
         * 0 means the connect never completed; recordResult treats any nonzero value as success.
         */
        public long finishTime = 0;
        public Throwable error;

        public boolean finished = false;
        private boolean success;
        private float latency; // 延迟，单位：毫秒

        public ProbeTask(String ipString) {
            try {
                // Resolves the address with the current port; on failure address stays null and
                // the later connect attempt fails as well.
                address = new InetSocketAddress(InetAddress.getByName(ipString), port);
            } catch (Throwable e) {
                error = e;
            }
        }

        public static boolean isSuccessful(IpLatencyTester.ProbeTask task) {
            return task.success;
        }

        public static float getLatency(IpLatencyTester.ProbeTask task) {
            return task.latency;
        }

        /**
         * 记录当前任务的结果。（成功/失败，延迟）
         */
        public final void recordResult() {
            boolean success;
            String errorMsg;
            // Checked in order: a recorded finish wins even if an error was also stored, then an
            // error, then the case of neither, which covers connects still pending when the thread
            // stopped.
            if (finishTime != 0) {
                errorMsg = StringBuilderHelper.appendDecoded(new byte[]{


                }, 1, new StringBuilder().append(java.lang.Long.toString(finishTime - startTime)));
                // Latency is the millisecond difference, e.g. start 5000 and finish 5042 give 42.
                latency = finishTime - startTime;
                success = true;
            } else if (error != null) {
                errorMsg = error.toString();
                success = false;
            } else {
                errorMsg = Base64Decryptor.decodeString(new byte[]{


                }, 88);
                success = false;
            }
            Logger2.d(StringDecoder.decryptString(new byte[]{


            }, 143), address + Base64Decryptor.decodeString(new byte[]{


            }, 115) + errorMsg);
            this.success = success;
            finished = true;
        }
    }
}
