/*
 * Picks a direct-connection IP from the node lists that HttpDns delivers, probing each candidate's
 * latency and dropping nodes that fail. update stores the recommend, backup and other lists,
 * starts one worker HandlerThread and posts message 1, which runs refreshNodes and then selection.
 * Selection takes a uniform pick from recommendNodes, else a weight-proportional pick from
 * backUpNodes, else the nodeQueue head if it is under latencyLimit, and records the source in
 * type. getAvailableIp hands out the selected IP while direct IP is enabled, the host matches and
 * the failure count is within the limit. notifySelectedNode posts message 2, and onNodeFailed
 * counts the failure, drops the node, reselects and reprobes. All of this state is static and
 * shared between the worker thread and callers.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.HostManager;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ContextProvider;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;
import app.support.format.util.StringBuilderHelper;

/**
 * 对 DirectIp 的管理策略: 1. 由 HttpDns 的 update 方法触发节点测速功能 2.
 * 请求失败达到限制后，停止直连节点的使用
 */
public final class DirectIpManager {
    // 直连节点延迟阈值
    private static int latencyLimit = -1;
    /**
     * Set from the config on each update call that gets past the null checks; while false,
     * getAvailableIp returns an empty string and notifySelectedNode does nothing.
     */
    private static volatile boolean enabled;
    /**
     * Current pick, or null. Readers copy it to a local first, so a reset between the null check
     * and the use cannot affect them. Only removeSelectedNode clears it.
     */
    private static IpProbeResult selectedNode;

    // Handler 机制
    private static HandlerThread workerThread;
    /**
     * Created together with workerThread on the first initWorker call. Until then it is null, so
     * scheduleRefresh and notifySelectedNode post nothing.
     */
    private static Handler workerHandler;

    // HttpDns 下发的原始节点列表
    private static List<HttpDnsInfo.IpInfo> recommendIps = new CopyOnWriteArrayList<>();
    /**
     * Replaced by reference in update, like recommendIps. removeIpFromLists prunes these lists
     * when the selected IP fails. The other list is probed only as a fallback.
     */
    private static List<HttpDnsInfo.IpInfo> backUpIps = new CopyOnWriteArrayList<>();
    private static List<HttpDnsInfo.IpInfo> otherIps = new CopyOnWriteArrayList<>();

    // 测速完成，并满足延迟要求的节点信息
    private static List<IpProbeResult> recommendNodes = new CopyOnWriteArrayList<>();
    /**
     * Holds only probes that succeeded with latency strictly below latencyLimit; clear() empties
     * these lists at the start of each refresh.
     */
    private static List<IpProbeResult> backUpNodes = new CopyOnWriteArrayList<>();
    /**
     * Fallback candidates from otherIps, filled only when no recommend or backup node passed.
     * Entries are not filtered by latencyLimit on insert; pickQueueHead applies the limit to the
     * head, which follows IpProbeResult's natural ordering.
     */
    private static PriorityBlockingQueue<IpProbeResult> nodeQueue = new PriorityBlockingQueue<>();

    // 统计数据
    private static AtomicInteger requestCount = new AtomicInteger(0);

    // 标记正在自动刷新状态
    private static volatile boolean refreshing = false;

    // 延迟均值数据
    private static float recommendAverage = -1;
    /**
     * These stay -1 until first computed. A refresh that yields no nodes leaves the previous value
     * in place, because they are written only for non-empty results.
     */
    private static float backUpAverage = -1;
    private static float otherBestLatency = -1;

    // 使用的类型
    private static int type = 0;

    /**
     * Once set, checkRequestLimit refuses every later request; nothing here resets it.
     */
    private static volatile boolean blocked = false;
    /**
     * Set by the first network-state callback; only the second and later callbacks set blocked.
     */
    private static volatile boolean networkChanged = false;

    private static NetworkMonitor.NetworkStateListener networkListener =
        new NetworkMonitor.NetworkStateListener() {
            @Override
            public final void onNetworkStateChanged(NetworkMonitor.NetworkState networkState) {
                Logger2.d(
                    StringDecoder.decryptString(new byte[]{}, 167),
                    StringDecoder.decryptString(new byte[]{}, 209));
                // The first callback only arms the flag. From the second callback on, direct IP
                // stays blocked, since neither flag is reset in this class.
                if (networkChanged) {
                    DirectIpManager.blocked = true;
                    Logger2.d(
                        Base64Decryptor.decodeString(new byte[]{}, 128),
                        StringDecoder.decryptString(new byte[]{}, 200));
                } else {
                    networkChanged = true;
                }
            }
        };

    private static Runnable refreshRunnable =
        new Runnable() {
            @Override
            public final void run() {
                DirectIpManager.doRefresh();
            }
        };

    /**
     * Probes recommendList into recommendNodes and stores their plain mean latency, e.g. 40 and 60
     * ms give 50. If no node passes, the average keeps its earlier value.
     */
    private static void loadRecommendNodes(List<HttpDnsInfo.IpInfo> recommendList) {
        // 计算推荐节点
        probeIps(recommendList, recommendNodes);
        if (!recommendNodes.isEmpty()) {
            float sum = 0;
            for (IpProbeResult node : recommendNodes) {
                sum += node.getLatency();
            }
            recommendAverage = sum / recommendNodes.size();
        }
    }

    /**
     * Probes backUpList into backUpNodes and stores the weight-averaged latency: 100 ms at weight
     * 1 and 50 ms at weight 3 give (100 + 150) / 4 = 62.5. A total weight of 0 leaves
     * backUpAverage unchanged instead of dividing by zero.
     */
    private static void loadBackUpNodes(List<HttpDnsInfo.IpInfo> backUpList) {
        // 计算备用节点
        probeIps(backUpList, backUpNodes);
        if (backUpNodes.isEmpty()) {
            return;
        }
        // 获取加权均值
        int weightSum = 0;
        float weightLatency = 0;
        for (IpProbeResult node : backUpNodes) {
            if (node != null) {
                weightSum += node.getWeight();
                weightLatency += node.getWeight() * node.getLatency();
            }
        }
        if (weightSum != 0) {
            backUpAverage = weightLatency / weightSum;
        }
    }

    /**
     * Last-resort selection. The head is accepted only if its latency is strictly below
     * latencyLimit, which also sets type 3; otherwise selectedNode and type stay as they were. The
     * head is peeked, not removed, so it stays queued until removeSelectedNode polls it.
     */
    private static void pickQueueHead() {
        // 避免空队列取 head
        if (nodeQueue.isEmpty()) {
            return;
        }
        // 计算最优
        IpProbeResult head = nodeQueue.peek();
        if (head.getLatency() < latencyLimit) {
            selectedNode = head;
            Logger2.d(
                StringDecoder.decryptString(new byte[]{}, 109),
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 53))
                    .append(selectedNode).toString());
            type = 3;
        }
    }

    /**
     * Loads the threshold only once, using -1 to mean not yet loaded; without a ConfigService it
     * falls back to 200. Later calls keep the first value.
     */
    private static void initLatencyLimit() {
        // 初始化直连节点阈值
        if (latencyLimit == -1) {
            ConfigService configService =
                    ServiceProvider.get(ConfigService.class);
            if (configService != null) {
                latencyLimit = configService.getDirectIpLatencyLimit();
            } else {
                latencyLimit = 200;
            }
        }
    }

    /**
     * False once blocked. Otherwise it allows requests while the failure count is at most 3, so
     * after the fourth onNodeFailed call (count 4) every request is refused. The counter never
     * goes down.
     */
    private static boolean checkRequestLimit() {
        if (blocked) {
            Logger2.d(
                StringDecoder.decryptString(new byte[]{}, 160),
                Base64Decryptor.decodeString(new byte[]{}, 63));
            return false;
        }
        int count = requestCount.get();
        String tag = StringDecoder.decryptString(new byte[]{}, 196);
        StringBuilderHelper.appendIntAndLog(
            new StringBuilder(StringDecoder.decryptString(new byte[]{}, 225)),
            count,
            tag);
        return count <= 3;
    }

    /**
     * Counts one failure per onNodeFailed call. It is atomic because the call can run on the
     * worker thread or on a caller's thread.
     */
    private static void incrementRequestCount() {
        requestCount.getAndIncrement();
        Logger2.d(
            Base64Decryptor.decodeString(new byte[]{}, 189),
            new StringBuilder(StringDecoder.decryptString(new byte[]{}, 226))
                .append(requestCount.intValue())
                .toString());
    }

    /**
     * Reports a failed selected node by posting message 2, which the worker handles with
     * onNodeFailed. It posts nothing if disabled, if no node with a non-empty IP is selected, or
     * if the worker has not started.
     */
    public static void notifySelectedNode() {
        if (!enabled) {
            return;
        }
        IpProbeResult node = selectedNode;
        if (node == null || TextUtils.isEmpty(node.getIp())) {
            return;
        }
        Handler handler = workerHandler;
        if (handler != null) {
            handler.obtainMessage(2).sendToTarget();
        }
    }

    /**
     * Removes the selected IP from each raw list so later refreshes stop probing it. At most one
     * matching entry per list goes per call, and null entries are skipped.
     */
    private static void removeIpFromLists() {
        IpProbeResult selected = selectedNode;
        String node =
            selected == null ? "" : selected.getIp();
        if (TextUtils.isEmpty(node)) {
            return;
        }
        // 从 recommendIps / backupIps / otherIps 中清除
        HttpDnsInfo.IpInfo removeItem = null;
        for (HttpDnsInfo.IpInfo item : recommendIps) {
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(node, item.ip)) {
                removeItem = item;
                break;
            }
        }

        if (removeItem != null) {
            recommendIps.remove(removeItem);
            removeItem = null;
        }

        for (HttpDnsInfo.IpInfo item : backUpIps) {
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(node, item.ip)) {
                removeItem = item;
                break;
            }
        }
        if (removeItem != null) {
            backUpIps.remove(removeItem);
            removeItem = null;
        }

        for (HttpDnsInfo.IpInfo item : otherIps) {
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(node, item.ip)) {
                removeItem = item;
                break;
            }
        }
        if (removeItem != null) {
            otherIps.remove(removeItem);
        }
    }

    private static void removeSelectedNode() {
        if (selectedNode == null) {
            return;
        }

        // 从 recommendNodes 移除
        if (recommendNodes != null && !recommendNodes.isEmpty()) {
            if (recommendNodes.contains(selectedNode)) {
                recommendNodes.remove(selectedNode);
                Logger2.d(
                    Base64Decryptor.decodeString(new byte[]{}, 179),
                    new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 157))
                        .append(selectedNode).toString());
            }
        }
        // 从 backupNodes 中移除
        if (backUpNodes != null && !backUpNodes.isEmpty()) {
            if (backUpNodes.contains(selectedNode)) {
                backUpNodes.remove(selectedNode);
                Logger2.d(
                    StringDecoder.decryptString(new byte[]{}, 19),
                    new StringBuilder(StringDecoder.decryptString(new byte[]{}, 178))
                        .append(selectedNode).toString());
            }
            IpProbeResult removed = null;
            for (IpProbeResult node : backUpNodes) {
                if (node == null) {
                    continue;
                }
                if (TextUtils.equals(node.getIp(), selectedNode.getIp())) {
                    removed = node;
                    Logger2.d(
                        Base64Decryptor.decodeString(new byte[]{}, 240),
                        new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 234))
                            .append(removed.getIp()).toString());
                    break;
                }
            }
            if (removed != null) {
                backUpNodes.remove(removed);
                Logger2.d(
                    StringDecoder.decryptString(new byte[]{}, 181),
                    new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 225))
                        .append(removed).toString());
            }
        }
        // 从优先级队列中移除
        IpProbeResult head = nodeQueue.peek();
        // Only the head is polled, and only when it is the very object selected, which holds when
        // pickQueueHead chose it; a pick from the lists leaves the queue untouched.
        if (head != null && head == selectedNode) {
            nodeQueue.poll();
        }
        // Reset last, because the removals above compare against it.
        selectedNode = null;
    }

    /**
     * Posts message 1 (refresh, then select) unless a refresh is running. The flag is read without
     * locking, so refreshNodes checks it again.
     */
    private static void scheduleRefresh() {
        // 正在进行刷新则不再触发
        if (refreshing) {
            return;
        } else {
            if (workerHandler != null) {
                workerHandler.obtainMessage(1).sendToTarget();
            }
        }
    }

    /**
     * Returns an empty string rather than null when nothing is selected; getAvailableIp passes
     * that through.
     */
    public static String getSelectedIp() {
        IpProbeResult node = selectedNode;
        return node != null ? node.getIp() : "";
    }

    public static float getRecommendAverage() {
        return recommendAverage;
    }

    public static float getBackUpAverage() {
        return backUpAverage;
    }

    public static float getOtherBestLatency() {
        return otherBestLatency;
    }

    /**
     * Rebuilds the probe results from the current raw lists. The list references are captured
     * before clear(), so the loops use one snapshot even if update swaps the lists meanwhile.
     * Probing is synchronous, so this blocks its thread for every probe.
     */
    private static void refreshNodes() {
        // 重置
        initLatencyLimit();
        List<HttpDnsInfo.IpInfo> cloneRecommend = recommendIps;
        List<HttpDnsInfo.IpInfo> cloneBackUp = backUpIps;
        clear();
        if (refreshing) {
            Logger2.d(
                StringDecoder.decryptString(new byte[]{}, 52),
                Base64Decryptor.decodeString(new byte[]{}, 34));
            // 为了避免重复刷新，需要判断一下当前是否正在刷新
            return;
        }

        Logger2.d(
            Base64Decryptor.decodeString(new byte[]{}, 5),
            StringDecoder.decryptString(new byte[]{}, 85));
        // Every exit below sets refreshing back to false, so later scheduleRefresh calls can
        // trigger a refresh again.
        refreshing = true;

        // 计算推荐节点
        loadRecommendNodes(cloneRecommend);
        // 计算备用节点
        loadBackUpNodes(cloneBackUp);
        // 计算最优节点
        if (recommendNodes.isEmpty() && backUpNodes.isEmpty()) {
            // 检查是否允许全量IP直连测计算
            ConfigService configService = ServiceProvider.get(ConfigService.class);
            // Other IPs are probed only when neither the recommend nor the backup list produced a
            // node and the config allows probing all IPs; a missing ConfigService counts as not
            // allowed.
            if (configService == null) {
                refreshing = false;
                return;
            }
            if (!configService.isAllIpProbeEnabled()) {
                Logger2.d(
                    Base64Decryptor.decodeString(new byte[]{}, 53),
                    Base64Decryptor.decodeString(new byte[]{}, 203));
                refreshing = false;
                return;
            }
            probeOtherIps();
        }

        refreshing = false;
        Logger2.d(
            StringDecoder.decryptString(new byte[]{}, 184),
            StringDecoder.decryptString(new byte[]{}, 131));
    }

    /**
     * The lists are tried first; the queue head gets a chance only when they yield nothing.
     */
    private static void selectNodeOrFallback() {
        if (!selectFromLists()) {
            pickQueueHead();
        }
    }

    /**
     * A recommend node wins outright by uniform random pick (type 1). Otherwise a backup node is
     * drawn with probability proportional to its weight (type 2). Returns false when both lists
     * are empty or the backup weights sum to 0 or less.
     */
    private static boolean selectFromLists() {
        // 获取top
        List<IpProbeResult> recommendCopy = recommendNodes;
        List<IpProbeResult> backUpCopy = backUpNodes;
        if (!recommendCopy.isEmpty()) {
            selectedNode = recommendCopy.get(new Random().nextInt(recommendCopy.size()));
            Logger2.d(
                StringDecoder.decryptString(new byte[]{}, 213),
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 245))
                    .append(selectedNode).toString());
            type = 1;
            return true;
        } else if (!backUpCopy.isEmpty()) {
            Random random = new Random();
            // 总权重
            int tmpSum = 0;
            for (IpProbeResult node : backUpCopy) {
                if (node != null) {
                    tmpSum += node.getWeight();
                }
            }
            if (tmpSum <= 0) {
                return false;
            }
            // 随机权重
            int tmpRand = random.nextInt(tmpSum);

            // Subtract weights until the remainder turns negative. With weights 1 and 3, tmpSum is
            // 4: tmpRand 0 picks index 0, while tmpRand 1 to 3 leaves 0 to 2 after index 0 and
            // picks index 1. Null entries subtract nothing.
            int selectedIdx = 0;
            for (int i = 0; i < backUpCopy.size(); i++) {
                if (backUpCopy.get(i) != null) {
                    tmpRand -= backUpCopy.get(i).getWeight();
                }
                if (tmpRand < 0) {
                    selectedIdx = i;
                    break;
                }
            }
            selectedNode = backUpCopy.get(selectedIdx);
            Logger2.d(
                Base64Decryptor.decodeString(new byte[]{}, 19),
                new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 16))
                    .append(selectedNode).toString());
            type = 2;
            return true;
        }
        return false;
    }

    /**
     * Probes every non-empty other IP and queues each successful result whatever its latency, then
     * records the head's latency as otherBestLatency. That value changes only when the queue is
     * non-empty.
     */
    private static void probeOtherIps() {
        List<HttpDnsInfo.IpInfo> cloneOtherIps = otherIps;
        if (!cloneOtherIps.isEmpty()) {
            for (HttpDnsInfo.IpInfo info : cloneOtherIps) {
                if (info == null || TextUtils.isEmpty(info.ip)) {
                    continue;
                }
                IpProbeResult pResult = IpLatencyTester.measureLatency(info.ip, latencyLimit);
                if (!pResult.isSuccess()) {
                    continue;
                }
                nodeQueue.offer(pResult);
            }
            IpProbeResult tmp = nodeQueue.peek();
            if (tmp != null) {
                otherBestLatency = tmp.getLatency();
            }
        }
    }

    /**
     * Entry point for new HttpDns data, re-reading the enable flag each time. A null argument, a
     * missing ConfigService or a disabled flag returns before the stored lists change. If all
     * three new lists are empty, they are stored but no refresh is scheduled.
     */
    public static void update(HttpDnsInfo httpDnsInfo) {
        if (httpDnsInfo == null) {
            return;
        }

        ConfigService configService =
            ServiceProvider.get(ConfigService.class);
        if (configService == null) {
            Logger2.w(
                StringDecoder.decryptString(new byte[]{}, 101),
                StringDecoder.decryptString(new byte[]{}, 238));
            return;
        }
        enabled = configService.isDirectIpEnabled();
        String tag = Base64Decryptor.decodeString(new byte[]{}, 30);
        StringBuilderHelper.appendBooleanAndLog(
            new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 42)),
            enabled,
            tag);
        if (!enabled) {
            return;
        }

        Logger2.d(
            StringDecoder.decryptString(new byte[]{}, 11),
            httpDnsInfo.toString());

        // 获取更新的节点信息
        recommendIps = httpDnsInfo.recommendList;
        // The lists are adopted by reference, so removeIpFromLists later removes entries from the
        // same list objects that httpDnsInfo holds.
        backUpIps = httpDnsInfo.backUpList;
        otherIps = httpDnsInfo.otherList;

        if (recommendIps.isEmpty() && backUpIps.isEmpty() && otherIps.isEmpty()) {
            Logger2.w(
                StringDecoder.decryptString(new byte[]{}, 206),
                Base64Decryptor.decodeString(new byte[]{}, 98));
            return;
        }

        // 初始化 HandlerThread
        initWorker();

        // 触发测速刷新
        scheduleRefresh();
    }

    /**
     * Probes each non-empty IP against latencyLimit and copies the source weight onto the result
     * before the success check. A result enters target only if the probe succeeded and was
     * strictly under the limit, so 200 ms under a limit of 200 is dropped. A null list adds
     * nothing.
     */
    private static void probeIps(List<HttpDnsInfo.IpInfo> list, List<IpProbeResult> target) {
        if (list == null) {
            return;
        }
        for (HttpDnsInfo.IpInfo info : list) {
            if (info == null || TextUtils.isEmpty(info.ip)) {
                continue;
            }
            Logger2.d(
                Base64Decryptor.decodeString(new byte[]{}, 136),
                info.toString());
            IpProbeResult pResult = IpLatencyTester.measureLatency(info.ip, latencyLimit);
            pResult.setWeight(info.weight);
            if (!pResult.isSuccess()) {
                continue;
            }
            // 延迟在阈值之上表示不合适
            if (pResult.getLatency() < latencyLimit) {
                target.add(pResult);
            }
        }
    }

    /**
     * Empties only the probe results; the raw lists, selectedNode and the averages are kept.
     */
    private static void clear() {
        recommendNodes.clear();
        backUpNodes.clear();
        nodeQueue.clear();
    }

    /**
     * Returns an empty string when direct IP is disabled, the host differs from the current
     * request host, or the failure limit is reached. Otherwise it returns the selected IP, which
     * is also empty if nothing is selected yet.
     */
    @Nullable
    public static String getAvailableIp(String host) {
        if (!enabled) {
            Logger2.d(
                StringDecoder.decryptString(new byte[]{}, 129),
                Base64Decryptor.decodeString(new byte[]{}, 190));
            return "";
        }

        // 检测当前域名是否更新了
        if (isHostChanged(host)) {
            String tag = Base64Decryptor.decodeString(new byte[]{}, 161);
            StringBuilderHelper.appendStringAndLog(
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 57)),
                host,
                tag);
            return "";
        }

        // 检查次数达到限制
        if (!checkRequestLimit()) {
            Logger2.d(
                StringDecoder.decryptString(new byte[]{}, 224),
                StringDecoder.decryptString(new byte[]{}, 175));
            return "";
        }

        String selectedIp = getSelectedIp();
        String tag = Base64Decryptor.decodeString(new byte[]{}, 206);
        StringBuilderHelper.appendStringAndLog(
            new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 111)),
            selectedIp,
            tag);
        return selectedIp;
    }

    /**
     * Builds a prefixed form of host and compares it with HostManager.getRequestHost(). Any
     * difference counts as changed and makes getAvailableIp return empty for that request.
     */
    private static boolean isHostChanged(String host) {
        String ip =
            new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 60))
                .append(host)
                .toString();
        boolean isChanged =
            !TextUtils.equals(
                ip,
                HostManager.getRequestHost());
        if (isChanged) {
            Logger2.d(
                Base64Decryptor.decodeString(new byte[]{}, 116),
                new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 177))
                    .append(HostManager.getRequestHost())
                    .append(Base64Decryptor.decodeString(new byte[]{}, 79))
                    .append(host)
                    .toString());
        }
        return isChanged;
    }

    /**
     * 1 means recommend, 2 backup, 3 queue head. It is 0 before any selection and after a failure
     * until a replacement is chosen.
     */
    public static int getType() {
        return type;
    }

    /**
     * Only the first call creates the thread, the handler and the network listener. Message 1
     * refreshes before selecting, so selection sees fresh results; message 2 handles a failed
     * node.
     */
    private static void initWorker() {
        if (workerThread != null) {
            return;
        }
        workerThread = new HandlerThread(StringDecoder.decryptString(new byte[]{}, 152));
        workerThread.start();
        workerHandler =
            new Handler(workerThread.getLooper()) {
                @Override
                public final void handleMessage(@NonNull Message msg) {
                    switch (msg.what) {
                        case 1:
                            doRefresh();
                            doSelect();
                            break;
                        case 2:
                            onNodeFailed();
                            break;
                        default:
                            break;
                    }
                }
            };
        // 设置网络监听
        ContextProvider contexProvider =
            ServiceProvider.get(ContextProvider.class);
        if (contexProvider != null) {
            // Registered once along with the worker. Without a ContextProvider no listener exists,
            // and blocked is never set.
            NetworkMonitor.getInstance()
                .registerListener(contexProvider.getContext(), networkListener);
        }
    }

    /**
     * Order matters: count the failure, strip the IP from the raw lists and probe results, then
     * reselect from what remains before reprobing. The refresh afterwards clears and rebuilds the
     * results but does not reselect, so selectedNode keeps this interim pick. Type stays 0 if no
     * replacement is found.
     */
    public static void onNodeFailed() {
        incrementRequestCount();
        removeIpFromLists();
        removeSelectedNode();
        type = 0;
        selectNodeOrFallback();
        refreshNodes();
    }

    /**
     * Runs the refresh on the calling thread; the worker calls it for message 1.
     */
    public static void doRefresh() {
        refreshNodes();
    }

    /**
     * Runs selection on the calling thread; for message 1 the worker calls it right after
     * doRefresh.
     */
    public static void doSelect() {
        selectNodeOrFallback();
    }
}
