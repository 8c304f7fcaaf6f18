/*
 * Stores a game session's connect configuration with Room. GameSession wraps a CloudGameInfo
 * through @Embedded, so the columns of CloudGameInfo, including its own coturn_ and dispatch_
 * groups, are read flat into a GameSession whenever a query result maps to it. CloudGameInfo is
 * the entity of the current_connect_config_copy table; its fields are private, and Room reaches
 * them through the getter and setter pairs. Beyond those pairs, it offers read-only accessors that
 * return the same fields under other names or as boxed types.
 */
package session;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dravovel.mobileirdc.data.model.bean.DispatchData;
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType;
import com.timmy.mylibrary.CoturnInfo;

/** A stored game session: the connect config row it was played on. */
public class GameSession {
    /**
     * Without a prefix, the entity's column names are used as they stand, so they must not clash
     * with any other column of a result mapped to GameSession.
     */
    @Embedded
    private CloudGameInfo cloudGameInfo;

    /**
     * Room fills this nested object through the setter, because the field is private.
     */
    public CloudGameInfo getCloudGameInfo() { return cloudGameInfo; }
    public void setCloudGameInfo(CloudGameInfo cloudGameInfo) { this.cloudGameInfo = cloudGameInfo; }

    /**
     * The current connect config (the session): the room or game it connects to and what the
     * dispatch centre answered. The newest row is the current one; the table is emptied on every
     * database open. Java, because callers read it both through getters and as properties.
     */
    @Entity(tableName = "current_connect_config_copy")
    public static class CloudGameInfo {
        /**
         * With autoGenerate, an id of 0, which is the value of a new object, tells Room to assign
         * the next row id on insert, so new rows never need an id set by hand.
         */
        @PrimaryKey(autoGenerate = true)
        private int id;
        /**
         * Strings start empty rather than null, so readers can use them without a null check
         * unless a setter or a stored null puts a null there.
         */
        private String userId = "";
        private int gameId;
        private int serverId;
        private int configId;
        private String hostName = "";
        /** "device:port" of a cloud phone. */
        private String address = "";
        /**
         * A new row starts as the unknown platform until a platform is set.
         */
        private PlatformType platformType = PlatformType.UN_KNOW;
        private boolean cloudGame;
        private boolean reconnect;
        private boolean ready;
        private boolean virtualMouseAllowed;
        /**
         * Unlike the other strings, this one has no default and stays null until it is set.
         */
        private String sessionInfo;
        /** 1: dispatch by the dispatch centre address, 2: by the room's server group. */
        private int dispatchType;
        private String dcAddress = "";
        private int addressServerId;
        private boolean hasQueued;
        private long queueTime;
        private long dispatchTime;
        /**
         * Each connect address has a backup field beside it, and both start empty.
         */
        private String irdcWSAddress = "";
        private String irdcWSAddressBackup = "";
        private String webrtcAddress = "";
        private String webrtcAddressBackup = "";
        /**
         * Stored as a double, so a fractional ping such as 12.5 keeps its fraction.
         */
        private double ping;
        /**
         * The prefix keeps the coturn columns apart from this entity's own columns and from the
         * dispatch data's; a null coturn is stored as nulls in all of its columns.
         */
        @Embedded(prefix = "coturn_")
        private CoturnInfo coturn;
        /**
         * Dispatch data lives under the dispatch_ prefix; getDispatchCenter returns this same
         * object rather than a copy.
         */
        @Embedded(prefix = "dispatch_")
        private DispatchData dispatchData;

        /**
         * Room writes the stored row id here when it reads a row back.
         */
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        public int getGameId() { return gameId; }
        public void setGameId(int gameId) { this.gameId = gameId; }
        public int getServerId() { return serverId; }
        public void setServerId(int serverId) { this.serverId = serverId; }
        public int getConfigId() { return configId; }
        public void setConfigId(int configId) { this.configId = configId; }
        public String getHostName() { return hostName; }
        public void setHostName(String hostName) { this.hostName = hostName; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public PlatformType getPlatformType() { return platformType; }
        public void setPlatformType(PlatformType platformType) { this.platformType = platformType; }
        public boolean isCloudGame() { return cloudGame; }
        public void setCloudGame(boolean cloudGame) { this.cloudGame = cloudGame; }
        public boolean isReconnect() { return reconnect; }
        public void setReconnect(boolean reconnect) { this.reconnect = reconnect; }
        public boolean isReady() { return ready; }
        public void setReady(boolean ready) { this.ready = ready; }
        public boolean isVirtualMouseAllowed() { return virtualMouseAllowed; }
        public void setVirtualMouseAllowed(boolean virtualMouseAllowed) { this.virtualMouseAllowed = virtualMouseAllowed; }
        public String getSessionInfo() { return sessionInfo; }
        public void setSessionInfo(String sessionInfo) { this.sessionInfo = sessionInfo; }
        public int getDispatchType() { return dispatchType; }
        public void setDispatchType(int dispatchType) { this.dispatchType = dispatchType; }
        public String getDcAddress() { return dcAddress; }
        public void setDcAddress(String dcAddress) { this.dcAddress = dcAddress; }
        public int getAddressServerId() { return addressServerId; }
        public void setAddressServerId(int addressServerId) { this.addressServerId = addressServerId; }
        public boolean hasQueued() { return hasQueued; }
        public void setHasQueued(boolean hasQueued) { this.hasQueued = hasQueued; }
        public long getQueueTime() { return queueTime; }
        public void setQueueTime(long queueTime) { this.queueTime = queueTime; }
        public long getDispatchTime() { return dispatchTime; }
        public void setDispatchTime(long dispatchTime) { this.dispatchTime = dispatchTime; }
        public String getIrdcWSAddress() { return irdcWSAddress; }
        public void setIrdcWSAddress(String irdcWSAddress) { this.irdcWSAddress = irdcWSAddress; }
        public String getIrdcWSAddressBackup() { return irdcWSAddressBackup; }
        public void setIrdcWSAddressBackup(String irdcWSAddressBackup) { this.irdcWSAddressBackup = irdcWSAddressBackup; }
        public String getWebrtcAddress() { return webrtcAddress; }
        public void setWebrtcAddress(String webrtcAddress) { this.webrtcAddress = webrtcAddress; }
        public String getWebrtcAddressBackup() { return webrtcAddressBackup; }
        public void setWebrtcAddressBackup(String webrtcAddressBackup) { this.webrtcAddressBackup = webrtcAddressBackup; }
        public double getPing() { return ping; }
        public void setPing(double ping) { this.ping = ping; }
        public CoturnInfo getCoturn() { return coturn; }
        public void setCoturn(CoturnInfo coturn) { this.coturn = coturn; }
        public DispatchData getDispatchData() { return dispatchData; }
        public void setDispatchData(DispatchData dispatchData) { this.dispatchData = dispatchData; }

        /** Read as reconnect by the logs, where it may be absent. */
        @Ignore
        public Boolean getReconnect() { return reconnect; }
        /** The host name under the names the logs use. */
        public String getHostname() { return hostName; }
        /**
         * This is a third name for hostName, as is getHostname: all of them read the one field, so
         * setHostName changes what each one returns.
         */
        public String getDeviceHostName() { return hostName; }
        /**
         * Boxes gameId, so the result is never null; it is 0 until a game is set, and
         * isSpareadGame reads 0 as false and 3 as true.
         */
        public Integer getCloudGameId() { return gameId; }
        /** The dispatch centre to go through: the dispatch data. */
        public DispatchData getDispatchCenter() { return dispatchData; }
        /** A session that has a game of the catalogue rather than a bare cloud machine. */
        public boolean isSpareadGame() { return gameId > 0; }
    }
}
