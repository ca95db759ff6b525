// Stands in for the backend's live hearing endpoints (network/ApiInterface.kt): generate_rtctoken/
// hands a member of a scheduled live question (its owner, its judge, or anyone else as audience)
// the Agora tokens, uid, channel, role, the question and its assigned users; joinlivestream/
// records what happens in the hearing: type 0 joins, 1 leaves, 2 extends (5 minutes each, at
// most three), 3 the judge's chosen option_no. The hearing lasts 5 minutes from schedule_time
// (UTC "yyyy-MM-dd HH:mm:ss", as LiveActivity parses it); call_end_time and extend are kept on the
// question, so every question answer shows them. The verdict (answer/save/) ends the hearing.
// Exports audience(question id): the users watching now (likes/list/ type 4).
'use strict';

const crypto = require('crypto');
const express = require('express');
const store = require('./store');
const { ok, fail, field, requireUser } = require('./reply');
const { detailJson } = require('./questions');

const router = express.Router();
const APP_ID = 'telvilio-live';
const MINUTE = 60000;

const utc = (ms) => new Date(ms).toISOString().slice(0, 19).replace('T', ' ');
const parseUtc = (s) => Date.parse(String(s).trim().replace(' ', 'T') + (/[zZ]|[+-]\d\d:?\d\d$/.test(s) ? '' : 'Z'));

// Per question: { tokens: {userId: {rtc, rtm}}, joined: Set, audience: Set, option_no }.
const hearings = new Map();
function hearing(q) {
  if (!hearings.has(q.id)) hearings.set(q.id, { tokens: {}, joined: new Set(), audience: new Set(), option_no: '' });
  return hearings.get(q.id);
}

// 'owner', 'judge' or 'audience'.
function part(q, user) {
  if (q.user_id === user.id) return 'owner';
  const a = store.assignmentOf(q, user.id);
  return a && a.status !== '2' && a.status !== '3' ? 'judge' : 'audience';
}

// The question of a live hearing still open, or a refusal message.
function openHearing(req) {
  const q = store.findQuestion(field(req, 'question_id'));
  if (!q || q.status === '0' || q.is_submitted !== '1') return [null, 'Question not found'];
  if (q.is_live !== '1' || !q.schedule_time) return [null, 'This question has no live hearing'];
  if (q.status === '5') return [null, 'This hearing has ended'];
  return [q, ''];
}

const setEnd = (q) => {
  q.call_end_time = utc(parseUtc(q.schedule_time) + (5 + 5 * Number(q.extend || 0)) * MINUTE);
};

router.post('/generate_rtctoken/', requireUser(), (req, res) => {
  const [q, refusal] = openHearing(req);
  if (!q) return fail(res, refusal);
  const h = hearing(q);
  const who = part(q, req.user);
  const key = (kind) => kind + '-' + crypto.createHash('sha256')
    .update([kind, q.id, req.user.id, crypto.randomBytes(8).toString('hex')].join(':')).digest('hex').slice(0, 32);
  h.tokens[req.user.id] = { rtc: key('rtc'), rtm: key('rtm') };
  const detail = detailJson(q, req.user);
  ok(res, 'Token generated', {
    RTC_Token: h.tokens[req.user.id].rtc,
    RTM_Token: h.tokens[req.user.id].rtm,
    uid: req.user.id,
    zudge_channel_name: 'zudge_' + q.id,
    appID: APP_ID,
    role: who === 'audience' ? 2 : 1,
    avtar: who === 'audience' ? '1' : '2', // the details screen opens the hearing at once for "2"
    questions_detail: detail.questions_detail,
    assigned_users: detail.assigned_users,
  });
});

router.post('/joinlivestream/', requireUser(), (req, res) => {
  const type = field(req, 'type');
  const q = store.findQuestion(field(req, 'question_id'));
  // Leaving is always recorded, the verdict included (the judge leaves after submitting).
  if (type === '1' && q) {
    const h = hearing(q);
    h.joined.delete(req.user.id);
    h.audience.delete(req.user.id);
    return ok(res, 'Left the hearing', detailJson(q, req.user));
  }
  const [open, refusal] = openHearing(req);
  if (!open) return fail(res, refusal);
  const h = hearing(q);
  const token = h.tokens[req.user.id];
  if (!token || token.rtc !== field(req, 'rtc_token') || field(req, 'cname') !== 'zudge_' + q.id) {
    return fail(res, 'Invalid token for this hearing');
  }
  const who = part(q, req.user);
  if (type === '0') {
    h.joined.add(req.user.id);
    if (who === 'audience') h.audience.add(req.user.id);
    else q.call_joined = 1;
    if (!q.call_end_time) setEnd(q);
  } else if (type === '2') {
    if (who === 'audience') return fail(res, 'Only the hearing\'s owner or judge can extend it');
    if (Number(q.extend || 0) >= 3) return fail(res, 'You have reached maximum limit.');
    q.extend = Number(q.extend || 0) + 1;
    setEnd(q);
  } else if (type === '3') {
    if (who !== 'judge') return fail(res, 'Only the judge can choose an option');
    if (!q.options.some((o) => String(o.option_no) === field(req, 'option_no'))) return fail(res, 'Please choose an option');
    h.option_no = field(req, 'option_no');
  } else {
    return fail(res, 'Unknown type');
  }
  q.updated_at = new Date().toISOString();
  ok(res, 'Live stream updated', detailJson(q, req.user));
});

// list_type 4: the audience of the hearing id (likes/list/ Results rows); other types go on.
router.post('/likes/list/', (req, res, next) => {
  if (field(req, 'list_type') !== '4') return next();
  requireUser({ count: 0, result: [] })(req, res, () => {
    const rows = audience(field(req, 'id')).map((u) => {
      const user = { id: u.id, username: u.username, first_name: u.first_name, last_name: u.last_name, image: '',
        rank_name: u.rank_name || 'Guest Zudge', role: u.role || 'Zury', status: '1', is_deleted: false,
        is_follow: Boolean(peerFollow(req.user.id, u.id)), live: true, vip_membership: false };
      return { ...user, user, created_at: new Date().toISOString(), like_type: '4', question: field(req, 'id'),
        answer: '', comment: '', ans_comment: '' };
    });
    ok(res, 'Audience', { count: rows.length, result: rows });
  });
});
const peerFollow = (by, id) => require('./social').isFollowing(by, id);

function audience(questionId) {
  const h = hearings.get(Number(questionId));
  return h ? [...h.audience].map(store.findById).filter(Boolean) : [];
}

module.exports = router;
module.exports.audience = audience;
