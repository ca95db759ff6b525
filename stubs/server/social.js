// Stands in for the backend's social and wallet part: likes of every like type, follows, reports
// and blocks, the gift catalogue with each user's received gifts, the credit packs, and each
// user's credits and tokens (kept on the user record). State in memory.
//   POST /test/wallet (user_id, credits, tokens): sets a user's credits/tokens, for tests only.
'use strict';

const express = require('express');
const store = require('./store');
const { ok, fail, field, requireUser } = require('./reply');

// Gifts a user can send (price in credits) and redeem (value in tokens).
const GIFTS = [
  { id: 1, gift_type: 1, feature_name: 'Rose', credits: 5, tokens: 4 },
  { id: 2, gift_type: 2, feature_name: 'Star', credits: 10, tokens: 8 },
  { id: 3, gift_type: 3, feature_name: 'Crown', credits: 25, tokens: 20 },
];
// Credit packs sold through billing (which stays unpaid here).
const CREDIT_PACKS = [
  { id: 1, credits: 50, amount: 0.99, details: '50 credits' },
  { id: 2, credits: 300, amount: 4.99, details: '300 credits' },
  { id: 3, credits: 700, amount: 9.99, details: '700 credits' },
];

const likes = new Map();   // "type:id" -> Map(user id -> time)
const follows = new Map(); // follower id -> Set of followed ids
const blocks = new Map();  // user id -> Set of blocked user ids
const reports = [];        // { id, by, about, detail, type, report_type, attachment, created_at }
const received = new Map(); // user id -> Map(gift_type -> count)

const likeSet = (type, id) => {
  const key = String(type) + ':' + String(id);
  if (!likes.has(key)) likes.set(key, new Map());
  return likes.get(key);
};
const likeCount = (type, id) => likeSet(type, id).size;
const isLiked = (type, id, userId) => likeSet(type, id).has(Number(userId));
const likers = (type, id) => [...likeSet(type, id)].map(([user_id, created_at]) => ({ user_id, created_at }));

const setOf = (map, id) => {
  if (!map.has(Number(id))) map.set(Number(id), new Set());
  return map.get(Number(id));
};
const isFollowing = (a, b) => setOf(follows, a).has(Number(b));
const following = (id) => [...setOf(follows, id)];
const followers = (id) => [...follows].filter(([, set]) => set.has(Number(id))).map(([a]) => a);
const isBlocked = (a, b) => setOf(blocks, a).has(Number(b));
const blocked = (id) => [...setOf(blocks, id)];
const isReported = (by, about, reportType) =>
  reports.some((r) => r.by === by && r.about === String(about) && r.report_type === String(reportType));

const credits = (user) => Number(user.credits || 0);
const tokens = (user) => Number(user.tokens || 0);
const inventory = (userId) => {
  if (!received.has(Number(userId))) received.set(Number(userId), new Map());
  return received.get(Number(userId));
};

// Debits credits when the user has enough; false otherwise.
function debit(user, amount) {
  if (credits(user) < amount) return false;
  user.credits = credits(user) - amount;
  return true;
}

function parseGifts(req) {
  try {
    const list = JSON.parse(field(req, 'gifts') || '[]');
    return (Array.isArray(list) ? list : [list])
      .map((g) => ({ gift: GIFTS.find((x) => x.gift_type === Number(g.gift_type)), qty: Number(g.gift_qty) }))
      .filter((g) => g.gift && g.qty > 0);
  } catch (e) {
    return [];
  }
}

const router = express.Router();

// like_status "1" likes, "0" takes the like back; like_type as the app sends it (0 question,
// 1 question comment, 2 answer, 3 answer comment, 5 profile).
router.post('/like/save/', requireUser({ count: 0, result: [] }), (req, res) => {
  const set = likeSet(field(req, 'like_type'), field(req, 'id'));
  if (field(req, 'like_status') === '0') set.delete(req.user.id);
  else set.set(req.user.id, new Date().toISOString());
  ok(res, field(req, 'like_status') === '0' ? 'Unliked' : 'Liked', { count: set.size, result: [] });
});

// follow_type "1" follows user_id, "2" unfollows, "3" removes user_id from my followers.
router.post('/follow/save/', requireUser(), (req, res) => {
  const other = store.findById(field(req, 'user_id'));
  if (!other || other.id === req.user.id) return fail(res, 'User not found');
  const type = field(req, 'follow_type');
  if (type === '1') setOf(follows, req.user.id).add(other.id);
  else if (type === '2') setOf(follows, req.user.id).delete(other.id);
  else if (type === '3') setOf(follows, other.id).delete(req.user.id);
  else return fail(res, 'Invalid follow type');
  ok(res, type === '1' ? 'Followed' : type === '2' ? 'Unfollowed' : 'Removed', {});
});

// report_type "2" blocks the user id (or unblocks one already blocked); any other report is kept.
router.post('/report/save/', requireUser(), (req, res) => {
  const about = field(req, 'id');
  const reportType = field(req, 'report_type');
  if (reportType === '2') {
    const other = store.findById(about);
    if (!other) return fail(res, 'User not found');
    const set = setOf(blocks, req.user.id);
    const unblock = set.has(other.id);
    if (unblock) set.delete(other.id);
    else set.add(other.id);
    return ok(res, unblock ? 'User unblocked' : 'User blocked', {});
  }
  const file = (req.files || [])[0];
  reports.push({
    id: reports.length + 1, by: req.user.id, about, detail: field(req, 'detail'), type: field(req, 'type'),
    report_type: reportType, attachment: file ? file.originalname : '', created_at: new Date().toISOString(),
  });
  ok(res, 'Reported successfully', {});
});

router.post('/gift/list/', requireUser(), (req, res) => {
  const mine = inventory(req.user.id);
  ok(res, 'Gift list', {
    gift_list: GIFTS.map((g) => ({
      ...g, credits: String(g.credits), tokens: String(g.tokens), USD: '', credit_transaction: 0,
      token_transaction: 0, image: '', quantity: mine.get(g.gift_type) || 0, is_important: false,
      is_reported: false, myzz_count: 0, status: true, type: '0',
    })),
    total: GIFTS.length, my_credits: credits(req.user), my_tokens: tokens(req.user),
  });
});

// gifts: [{"gift_type":..,"gift_qty":..}], paid in credits, added to user_id's received gifts.
router.post('/gift/transfer/', requireUser(), (req, res) => {
  const other = store.findById(field(req, 'user_id'));
  if (!other || other.id === req.user.id) return fail(res, 'User not found');
  const gifts = parseGifts(req);
  if (!gifts.length) return fail(res, 'Please choose a gift');
  const cost = gifts.reduce((sum, g) => sum + g.gift.credits * g.qty, 0);
  if (!debit(req.user, cost)) return fail(res, 'Insufficient Credits');
  const theirs = inventory(other.id);
  gifts.forEach((g) => theirs.set(g.gift.gift_type, (theirs.get(g.gift.gift_type) || 0) + g.qty));
  ok(res, 'Gift sent', { credits: credits(req.user), tokens: tokens(req.user), user_id: other.id });
});

// Turns received gifts into tokens.
router.post('/gift/redeem/', requireUser(), (req, res) => {
  const gifts = parseGifts(req);
  if (!gifts.length) return fail(res, 'Please choose a gift');
  const mine = inventory(req.user.id);
  if (gifts.some((g) => (mine.get(g.gift.gift_type) || 0) < g.qty)) return fail(res, 'Not enough gifts to redeem');
  gifts.forEach((g) => {
    mine.set(g.gift.gift_type, mine.get(g.gift.gift_type) - g.qty);
    req.user.tokens = tokens(req.user) + g.gift.tokens * g.qty;
  });
  ok(res, 'Gifts redeemed', { credits: credits(req.user), tokens: tokens(req.user), user_id: req.user.id });
});

router.post('/buycredits/list/', requireUser(), (req, res) => {
  const page = Math.max(1, Number(field(req, 'page')) || 1);
  const limit = Math.max(1, Number(field(req, 'limit')) || CREDIT_PACKS.length);
  const rows = CREDIT_PACKS.slice((page - 1) * limit, page * limit)
    .map((p) => ({ ...p, isSelect: false, status: '1' }));
  ok(res, 'Credit packs', { credits_list: rows, total: CREDIT_PACKS.length });
});

// For tests (mounted at /test/wallet by server.js, outside /api).
function setWallet(req, res) {
  const user = store.findById(field(req, 'user_id'));
  if (!user) return fail(res, 'User not found');
  if (field(req, 'credits') !== '') user.credits = Number(field(req, 'credits'));
  if (field(req, 'tokens') !== '') user.tokens = Number(field(req, 'tokens'));
  ok(res, 'Wallet set', { credits: credits(user), tokens: tokens(user), user_id: user.id });
}

module.exports = router;
Object.assign(module.exports, {
  GIFTS, likeCount, isLiked, likers, isFollowing, following, followers, isBlocked, blocked, isReported,
  credits, tokens, debit, inventory, setWallet,
});
