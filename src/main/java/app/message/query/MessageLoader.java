/*
 * Runs a stored query against the DAO's database and turns each row of the returned cursor into a
 * MessageWithReactions, which pairs a MessageEntity and its embedded channel info with three lists
 * of related rows. The cursor is read twice. The first pass collects one empty list per message id
 * into three maps. The DAO then fills those maps with attachment and reply rows, and after a
 * rewind the second pass builds each entity and looks up its lists by the same id. All of this
 * runs between dao.__db.c() and dao.__db.l(); dao.__db.q() is reached only when every row has been
 * mapped, while the cursor is closed and the query released on every path once the cursor exists.
 */
package app.message.query;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import app.chat.model.ChannelInfoEntity;
import app.coroutines.NavControllerFactory;
import app.database.ChipSpacers;
import app.reply.model.ReplyEntity;
import app.room.RoomSqlQuery;
import app.shared.FieldArithmetic;
import app.sync.SyncStatus;
import util.ValueUtils;
import chat.attachment.AttachmentEntity;

import io.getstream.chat.android.client.models.MessageSyncType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Holds a DAO and a query and does all its work in call, which builds and returns a new list each
 * time it completes; the class has no other mutable state of its own.
 */
public final class MessageLoader implements Callable<List<MessageWithReactions>> {
    /**
     * Supplies the database handle, the converters that turn stored text into sync content, lists
     * and maps, and the fillAttachments and fillReplies methods that populate the relation maps in
     * place.
     */
    public final MessageDaoImpl dao;

    /**
     * The statement passed to FieldArithmetic.m to open the cursor; call releases it in the inner
     * finally right after closing the cursor, whether mapping succeeds or throws.
     */
    public final RoomSqlQuery query;

    /**
     * Stores both references without checks; a null dao fails with a NullPointerException at the
     * first line of call rather than here.
     */
    public MessageLoader(MessageDaoImpl dao,RoomSqlQuery query) {
        this.dao=dao;
        this.query=query;
    }

    /**
     * Returns one MessageWithReactions per cursor row, in cursor order; the throws Exception
     * clause comes from the Callable contract, while the guards below throw IllegalStateException.
     */
    @Override
    public List<MessageWithReactions> call() throws Exception {
        // Opens the outer try scope; the matching finally runs dao.__db.l() on every exit,
        // including when opening the cursor fails, so this call and that one always come in pairs.
        dao.__db.c();
        try {
            // The cursor is opened before the inner try, so if this call throws, neither close nor
            // release runs, but the outer finally still does.
            final Cursor _cursor = FieldArithmetic.m(dao.__db, query, true);
            try {
                // Each column name is resolved to an int once, before any row is read, and every
                // later read uses these ints, so renaming a column means changing the string here
                // as well as the matching read below.
                final int _cursorIndexOfId = ChipSpacers.J(_cursor, "id");
                final int _cursorIndexOfCid = ChipSpacers.J(_cursor, "cid");
                final int _cursorIndexOfUserId = ChipSpacers.J(_cursor, "userId");
                final int _cursorIndexOfText = ChipSpacers.J(_cursor, "text");
                final int _cursorIndexOfHtml = ChipSpacers.J(_cursor, "html");
                final int _cursorIndexOfType = ChipSpacers.J(_cursor, "type");
                final int _cursorIndexOfSyncStatus = ChipSpacers.J(_cursor, "syncStatus");
                final int _cursorIndexOfSyncType = ChipSpacers.J(_cursor, "syncType");
                final int _cursorIndexOfSyncContent = ChipSpacers.J(_cursor, "syncContent");
                final int _cursorIndexOfReplyCount = ChipSpacers.J(_cursor, "replyCount");
                final int _cursorIndexOfDeletedReplyCount = ChipSpacers.J(_cursor, "deletedReplyCount");
                final int _cursorIndexOfCreatedAt = ChipSpacers.J(_cursor, "createdAt");
                final int _cursorIndexOfCreatedLocallyAt = ChipSpacers.J(_cursor, "createdLocallyAt");
                final int _cursorIndexOfUpdatedAt = ChipSpacers.J(_cursor, "updatedAt");
                final int _cursorIndexOfUpdatedLocallyAt = ChipSpacers.J(_cursor, "updatedLocallyAt");
                final int _cursorIndexOfDeletedAt = ChipSpacers.J(_cursor, "deletedAt");
                final int _cursorIndexOfRemoteMentionedUserIds = ChipSpacers.J(_cursor, "remoteMentionedUserIds");
                final int _cursorIndexOfMentionedUsersId = ChipSpacers.J(_cursor, "mentionedUsersId");
                final int _cursorIndexOfReactionCounts = ChipSpacers.J(_cursor, "reactionCounts");
                final int _cursorIndexOfReactionScores = ChipSpacers.J(_cursor, "reactionScores");
                final int _cursorIndexOfParentId = ChipSpacers.J(_cursor, "parentId");
                final int _cursorIndexOfCommand = ChipSpacers.J(_cursor, "command");
                final int _cursorIndexOfShadowed = ChipSpacers.J(_cursor, "shadowed");
                final int _cursorIndexOfI18n = ChipSpacers.J(_cursor, "i18n");
                final int _cursorIndexOfShowInChannel = ChipSpacers.J(_cursor, "showInChannel");
                final int _cursorIndexOfSilent = ChipSpacers.J(_cursor, "silent");
                final int _cursorIndexOfExtraData = ChipSpacers.J(_cursor, "extraData");
                final int _cursorIndexOfReplyToId = ChipSpacers.J(_cursor, "replyToId");
                final int _cursorIndexOfPinned = ChipSpacers.J(_cursor, "pinned");
                final int _cursorIndexOfPinnedAt = ChipSpacers.J(_cursor, "pinnedAt");
                final int _cursorIndexOfPinExpires = ChipSpacers.J(_cursor, "pinExpires");
                final int _cursorIndexOfPinnedByUserId = ChipSpacers.J(_cursor, "pinnedByUserId");
                final int _cursorIndexOfThreadParticipantsIds = ChipSpacers.J(_cursor, "threadParticipantsIds");
                final int _cursorIndexOfSkipPushNotification = ChipSpacers.J(_cursor, "skipPushNotification");
                final int _cursorIndexOfSkipEnrichUrl = ChipSpacers.J(_cursor, "skipEnrichUrl");
                // The channel_info prefix keeps the embedded channel columns apart from the
                // message's own cid, id and type, which is why those three indexes carry a _1
                // suffix.
                final int _cursorIndexOfCid_1 = ChipSpacers.J(_cursor, "channel_infocid");
                final int _cursorIndexOfId_1 = ChipSpacers.J(_cursor, "channel_infoid");
                final int _cursorIndexOfType_1 = ChipSpacers.J(_cursor, "channel_infotype");
                final int _cursorIndexOfMemberCount = ChipSpacers.J(_cursor, "channel_infomemberCount");
                final int _cursorIndexOfName = ChipSpacers.J(_cursor, "channel_infoname");
                // Three maps keyed by message id, one for each relation attached to the result:
                // attachments, replies and latest replies.
                ArrayMap<String, ArrayList<AttachmentEntity>> _collectionAttachment=new ArrayMap<>();

                ArrayMap<String, ArrayList<ReplyEntity>> _collectionReplies=new ArrayMap<>();
                ArrayMap<String, ArrayList<ReplyEntity>> _collectionLatestReplies=new ArrayMap<>();

                // First pass: create an empty relation list for every message id
                while (_cursor.moveToNext()) {
                    // All three keys come from the same id column. A duplicate id finds its list
                    // on its second visit and creates nothing, so rows with ids a, b, a leave two
                    // entries in each map, not three.
                    final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                    ArrayList<AttachmentEntity> _tmpRelation = _collectionAttachment.get(_tmpKey);
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<AttachmentEntity>();
                        _collectionAttachment.put(_tmpKey, _tmpRelation);
                    }
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    ArrayList<ReplyEntity> _tmpRelation_1 = _collectionReplies.get(_tmpKey_1);
                    if (_tmpRelation_1 == null) {
                        _tmpRelation_1 = new ArrayList<ReplyEntity>();
                        _collectionReplies.put(_tmpKey_1, _tmpRelation_1);
                    }
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                    ArrayList<ReplyEntity> _tmpRelation_2 = _collectionLatestReplies.get(_tmpKey_2);
                    if (_tmpRelation_2 == null) {
                        _tmpRelation_2 = new ArrayList<ReplyEntity>();
                        _collectionLatestReplies.put(_tmpKey_2, _tmpRelation_2);
                    }
                }
                // Rewinds to before the first row. Without this the second while loop would find
                // the cursor already past the end and return an empty list.
                _cursor.moveToPosition(-1);
                // The DAO fills the lists in place. The map values are the same list objects the
                // second pass hands to MessageWithReactions, so the fills must finish before that
                // pass starts.
                dao.fillAttachments(_collectionAttachment);
                // Both reply maps go through the same fillReplies method, but each map holds its
                // own list objects, so replies and latest replies never share a list.
                dao.fillReplies(_collectionReplies);
                dao.fillReplies(_collectionLatestReplies);
                // Sized to the row count, because the second pass adds exactly one element per
                // row, including rows whose message ends up null.
                final List<MessageWithReactions> _result = new ArrayList<MessageWithReactions>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final MessageEntity _item_1;
                    // The embedded message is null only when every one of its columns is null
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCid) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfHtml) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfSyncType) && _cursor.isNull(_cursorIndexOfSyncContent) && _cursor.isNull(_cursorIndexOfReplyCount) && _cursor.isNull(_cursorIndexOfDeletedReplyCount) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCreatedLocallyAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUpdatedLocallyAt) && _cursor.isNull(_cursorIndexOfDeletedAt) && _cursor.isNull(_cursorIndexOfRemoteMentionedUserIds) && _cursor.isNull(_cursorIndexOfMentionedUsersId) && _cursor.isNull(_cursorIndexOfReactionCounts) && _cursor.isNull(_cursorIndexOfReactionScores) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfCommand) && _cursor.isNull(_cursorIndexOfShadowed) && _cursor.isNull(_cursorIndexOfI18n) && _cursor.isNull(_cursorIndexOfShowInChannel) && _cursor.isNull(_cursorIndexOfSilent) && _cursor.isNull(_cursorIndexOfExtraData) && _cursor.isNull(_cursorIndexOfReplyToId) && _cursor.isNull(_cursorIndexOfPinned) && _cursor.isNull(_cursorIndexOfPinnedAt) && _cursor.isNull(_cursorIndexOfPinExpires) && _cursor.isNull(_cursorIndexOfPinnedByUserId) && _cursor.isNull(_cursorIndexOfThreadParticipantsIds) && _cursor.isNull(_cursorIndexOfSkipPushNotification) && _cursor.isNull(_cursorIndexOfSkipEnrichUrl) && _cursor.isNull(_cursorIndexOfCid_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfMemberCount) && _cursor.isNull(_cursorIndexOfName))) {
                        // Text columns all follow one shape: a SQL NULL becomes a Java null, and
                        // anything else is read with getString.
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final String _tmpHtml;
                        if (_cursor.isNull(_cursorIndexOfHtml)) {
                            _tmpHtml = null;
                        } else {
                            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        // syncStatus has no null branch. The int is read directly and always
                        // passed to ValueUtils.q, unlike syncType below.
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
                        final SyncStatus _tmpSyncStatus;
                        _tmpSyncStatus = ValueUtils.q(_tmp);
                        // syncType is boxed so that a NULL column can skip the conversion and
                        // leave the sync type null; NavControllerFactory.o0 is only ever called
                        // with a non-null value.
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSyncType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfSyncType);
                        }
                        final MessageSyncType _tmpSyncType;
                        if (_tmp_1 == null) {
                            _tmpSyncType = null;
                        } else {
                            _tmpSyncType = NavControllerFactory.o0(_tmp_1);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSyncContent)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfSyncContent);
                        }
                        // The sync content text goes to the DAO's converter even when it is null,
                        // and no guard follows, so whatever the converter returns, null included,
                        // goes into the entity.
                        final SyncContent _tmpSyncContent;
                        _tmpSyncContent = dao.__syncContentConverter.b(_tmp_2);
                        // Both reply counts are read with getInt and no isNull check, so the
                        // entity always receives primitive ints for them.
                        final int _tmpReplyCount;
                        _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
                        final int _tmpDeletedReplyCount;
                        _tmpDeletedReplyCount = _cursor.getInt(_cursorIndexOfDeletedReplyCount);
                        // The five timestamps share one shape: a nullable Long taken from the
                        // column, then NavControllerFactory.P, whose result is stored as the Date.
                        // P receives null whenever the column is NULL.
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = NavControllerFactory.P(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCreatedLocallyAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedLocallyAt);
                        }
                        final Date _tmpCreatedLocallyAt;
                        _tmpCreatedLocallyAt = NavControllerFactory.P(_tmp_4);
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdatedAt;
                        _tmpUpdatedAt = NavControllerFactory.P(_tmp_5);
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfUpdatedLocallyAt)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfUpdatedLocallyAt);
                        }
                        final Date _tmpUpdatedLocallyAt;
                        _tmpUpdatedLocallyAt = NavControllerFactory.P(_tmp_6);
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfDeletedAt);
                        }
                        final Date _tmpDeletedAt;
                        _tmpDeletedAt = NavControllerFactory.P(_tmp_7);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfRemoteMentionedUserIds)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfRemoteMentionedUserIds);
                        }
                        // The guard checks the converter's result, not the column. If
                        // dao.__listConverter.e returns null, the whole call throws
                        // IllegalStateException, mapping stops for every row, q is skipped, and
                        // the finally blocks still close the cursor, release the query and run l.
                        final List<String> _tmpRemoteMentionedUserIds;
                        _tmpRemoteMentionedUserIds = dao.__listConverter.e(_tmp_8);
                        if (_tmpRemoteMentionedUserIds == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfMentionedUsersId)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfMentionedUsersId);
                        }
                        // Mentioned user ids come from the mentionedUsersId column but go into a
                        // variable named for user ids; the same list converter and guard apply.
                        final List<String> _tmpMentionedUserIds;
                        _tmpMentionedUserIds = dao.__listConverter.e(_tmp_9);
                        if (_tmpMentionedUserIds == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfReactionCounts)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfReactionCounts);
                        }
                        // Reaction counts and scores use the same map converter and the same
                        // guard, so a null for either aborts the whole load, not just this row.
                        final Map<String, Integer> _tmpReactionCounts;
                        _tmpReactionCounts = dao.__mapConverter.a(_tmp_10);
                        if (_tmpReactionCounts == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                        }
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfReactionScores)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfReactionScores);
                        }
                        final Map<String, Integer> _tmpReactionScores;
                        _tmpReactionScores = dao.__mapConverter.a(_tmp_11);
                        if (_tmpReactionScores == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                        }
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        final String _tmpCommand;
                        if (_cursor.isNull(_cursorIndexOfCommand)) {
                            _tmpCommand = null;
                        } else {
                            _tmpCommand = _cursor.getString(_cursorIndexOfCommand);
                        }
                        // Stored flags treat any non-zero integer as true: 1 or 2 gives true, 0
                        // gives false. A flag column has no null branch, so it always yields a
                        // primitive boolean.
                        final boolean _tmpShadowed;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfShadowed);
                        _tmpShadowed = _tmp_12 != 0;
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfI18n)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfI18n);
                        }
                        final Map<String, String> _tmpI18n;
                        // The i18n map is converted by d rather than a, matching its Map of String
                        // to String type, and gets the same null guard as the other maps.
                        _tmpI18n = dao.__mapConverter.d(_tmp_13);
                        if (_tmpI18n == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
                        }
                        final boolean _tmpShowInChannel;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfShowInChannel);
                        _tmpShowInChannel = _tmp_14 != 0;
                        final boolean _tmpSilent;
                        final int _tmp_15;
                        _tmp_15 = _cursor.getInt(_cursorIndexOfSilent);
                        _tmpSilent = _tmp_15 != 0;
                        final String _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfExtraData)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfExtraData);
                        }
                        final Map<String, Object> _tmpExtraData;
                        // Extra data goes through its own converter into a Map of String to Object
                        // and is guarded like the other maps, so a null result here also ends the
                        // call with an exception.
                        _tmpExtraData = dao.__extraDataConverter.b(_tmp_16);
                        if (_tmpExtraData == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Object>, but it was null.");
                        }
                        final String _tmpReplyToId;
                        if (_cursor.isNull(_cursorIndexOfReplyToId)) {
                            _tmpReplyToId = null;
                        } else {
                            _tmpReplyToId = _cursor.getString(_cursorIndexOfReplyToId);
                        }
                        final boolean _tmpPinned;
                        final int _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfPinned);
                        _tmpPinned = _tmp_17 != 0;
                        // pinnedAt and pinExpires reuse the timestamp shape above: a nullable
                        // Long, then NavControllerFactory.P.
                        final Long _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfPinnedAt)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getLong(_cursorIndexOfPinnedAt);
                        }
                        final Date _tmpPinnedAt;
                        _tmpPinnedAt = NavControllerFactory.P(_tmp_18);
                        final Long _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfPinExpires)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getLong(_cursorIndexOfPinExpires);
                        }
                        final Date _tmpPinExpires;
                        _tmpPinExpires = NavControllerFactory.P(_tmp_19);
                        final String _tmpPinnedByUserId;
                        if (_cursor.isNull(_cursorIndexOfPinnedByUserId)) {
                            _tmpPinnedByUserId = null;
                        } else {
                            _tmpPinnedByUserId = _cursor.getString(_cursorIndexOfPinnedByUserId);
                        }
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfThreadParticipantsIds)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfThreadParticipantsIds);
                        }
                        // Thread participant ids reuse the list converter and its guard, so a null
                        // result here also aborts the call.
                        final List<String> _tmpThreadParticipantsIds;
                        _tmpThreadParticipantsIds = dao.__listConverter.e(_tmp_20);
                        if (_tmpThreadParticipantsIds == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        final boolean _tmpSkipPushNotification;
                        final int _tmp_21;
                        _tmp_21 = _cursor.getInt(_cursorIndexOfSkipPushNotification);
                        _tmpSkipPushNotification = _tmp_21 != 0;
                        final boolean _tmpSkipEnrichUrl;
                        final int _tmp_22;
                        _tmp_22 = _cursor.getInt(_cursorIndexOfSkipEnrichUrl);
                        _tmpSkipEnrichUrl = _tmp_22 != 0;
                        // Channel info is built unless all five channel_info columns are NULL.
                        // With only channel_infoname set, for example, the entity is still
                        // created, with the other four fields null.
                        final ChannelInfoEntity _tmpChannelInfo;
                        if (!(_cursor.isNull(_cursorIndexOfCid_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfMemberCount) && _cursor.isNull(_cursorIndexOfName))) {
                            final String _tmpCid_1;
                            if (_cursor.isNull(_cursorIndexOfCid_1)) {
                                _tmpCid_1 = null;
                            } else {
                                _tmpCid_1 = _cursor.getString(_cursorIndexOfCid_1);
                            }
                            final String _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfId_1)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                            }
                            final String _tmpType_1;
                            if (_cursor.isNull(_cursorIndexOfType_1)) {
                                _tmpType_1 = null;
                            } else {
                                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
                            }
                            // Member count is boxed so a NULL column reaches the entity as null
                            // rather than as a primitive int.
                            final Integer _tmpMemberCount;
                            if (_cursor.isNull(_cursorIndexOfMemberCount)) {
                                _tmpMemberCount = null;
                            } else {
                                _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            // The constructor takes the member count first, then cid, id, type and
                            // name, which is not the order the columns are read in; keep that
                            // order when adding fields.
                            _tmpChannelInfo =new ChannelInfoEntity(_tmpMemberCount,_tmpCid_1,_tmpId_1,_tmpType_1,_tmpName);
                        } else {
                            _tmpChannelInfo = null;
                        }
                        // Arguments follow the constructor's order, not the column order. Channel
                        // info sits between showInChannel and silent, so adding a field means
                        // matching positions here, not the order of the reads above.
                        _item_1=new MessageEntity(_tmpId,_tmpCid,_tmpUserId,_tmpText,_tmpHtml,_tmpType,_tmpSyncStatus,_tmpSyncType,_tmpSyncContent,_tmpReplyCount,_tmpDeletedReplyCount,_tmpCreatedAt,_tmpCreatedLocallyAt,_tmpUpdatedAt,_tmpUpdatedLocallyAt,_tmpDeletedAt,_tmpRemoteMentionedUserIds,_tmpMentionedUserIds,_tmpReactionCounts,_tmpReactionScores,_tmpParentId,_tmpCommand,_tmpShadowed,_tmpI18n,_tmpShowInChannel,_tmpChannelInfo,_tmpSilent,_tmpExtraData,_tmpReplyToId,_tmpPinned,_tmpPinnedAt,_tmpPinExpires,_tmpPinnedByUserId,_tmpThreadParticipantsIds,_tmpSkipPushNotification,_tmpSkipEnrichUrl);
                    }    else {
                        // A null message still produces an element below, carrying whatever lists
                        // its id maps to.
                        _item_1 = null;
                    }
                    ArrayList<AttachmentEntity> _tmpAttachmentCollection;

                        // The id is read again even when the message is null. If the key has no
                        // entry, the lookup falls back to a fresh empty list, and every row that
                        // shares an id receives the same list instance.
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                        _tmpAttachmentCollection = _collectionAttachment.get(_tmpKey_3);
                        if (_tmpAttachmentCollection == null) {
                            _tmpAttachmentCollection = new ArrayList<AttachmentEntity>();
                        }


                    ArrayList<ReplyEntity> _tmpReplyCollection;

                        // Replies are looked up in their own map, so this list is distinct from
                        // the latest-replies list of the same row.
                        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                        _tmpReplyCollection = _collectionReplies.get(_tmpKey_4);
                        if (_tmpReplyCollection == null) {
                            _tmpReplyCollection = new ArrayList<ReplyEntity>();
                        }


                    ArrayList<ReplyEntity> _tmpLatestReplyCollection;

                        final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                        // Latest replies use their own map with the same fallback, so a row always
                        // gets three non-null lists.
                        _tmpLatestReplyCollection = _collectionLatestReplies.get(_tmpKey_5);
                        if (_tmpLatestReplyCollection == null) {
                            _tmpLatestReplyCollection = new ArrayList<ReplyEntity>();
                        }

                    // Each row adds one element whose lists come straight from the maps, so
                    // callers see the lists the DAO filled, and a list is shared between elements
                    // whose ids match.
                    _result.add(new MessageWithReactions(_item_1,_tmpAttachmentCollection,_tmpReplyCollection,_tmpLatestReplyCollection));
                }
                // Reached only when every row was mapped without an exception. Any
                // IllegalStateException from a converter guard bypasses it and goes straight to
                // the finally blocks.
                dao.__db.q();
                // The list holds only Java objects built from the cursor's values, so closing the
                // cursor in the finally below does not change what is returned.
                return _result;
            } finally {
                // The cursor is closed before the query is released, both in the inner finally, so
                // both happen on every path once the cursor was opened.
                _cursor.close();
                query.release();
            }
        } finally {
            // Runs on every exit from call, including when FieldArithmetic.m or a converter guard
            // throws, pairing with dao.__db.c() at the top.
            dao.__db.l();
        }
    }

}
