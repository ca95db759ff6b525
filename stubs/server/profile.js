// Stands in for the backend's profile endpoints: user/profile/update/ (details, photo, deleting
// the account), user/changePassword/, rank/history/list/, user/questions/list/ (another user's
// questions), rating/list/ (the ratings the user's answers got by review/save/) and the blocked users of likes/list/ (list_type 6; other list types go on to the
// next router).
'use strict';

const express = require('express');
const store = require('./store');
const social = require('./social');
const { ok, fail, field, apiKey, requireUser } = require('./reply');

const router = express.Router();

const profileJson = (user, viewer) => require('./onboarding').profileJson(user, viewer);

// Multipart: the text parts the app sends (an empty part leaves the value as it is), the photo
// under "image", is_deleted "1" deletes the account (it can no longer sign in) and ends the session.
router.post('/user/profile/update/', requireUser(), (req, res) => {
  const user = req.user;
  if (field(req, 'is_deleted') === '1') {
    user.activated = false;
    user.deleted = true;
    store.endSession(apiKey(req));
    return ok(res, 'Your account has been deleted', profileJson(user));
  }
  const username = field(req, 'username');
  const other = username && store.findByUsername(username);
  if (other && other.id !== user.id) return fail(res, 'This user ID is already taken');
  if (username) user.username = username;
  if (field(req, 'live_hearing_price') && !(Number(field(req, 'live_hearing_price')) >= 0)) {
    return fail(res, 'Please enter a valid price');
  }
  // the details, and My ZZ's availability, live and accept settings
  for (const key of ['first_name', 'last_name', 'gender', 'age_range', 'race', 'region', 'about',
    'is_available', 'av_duration', 'live_duration', 'live_hearing_price',
    'accept_zury_que', 'accept_zudge_que', 'accept_zudge_live_que']) if (field(req, key)) user[key] = field(req, key);
  if (field(req, 'is_live') !== '') user.live = field(req, 'is_live') === '1' ? 'true' : 'false';
  if ((req.body || {}).mobile !== undefined) user.mobile = field(req, 'mobile');
  const photo = require('./questions').fileUrl(req, 'image');
  if (photo) user.image = photo;
  ok(res, 'Profile updated successfully', profileJson(user));
});

router.post('/user/changePassword/', requireUser(), (req, res) => {
  if (!store.checkPassword(req.user, field(req, 'old_password'))) return fail(res, 'Your current password is incorrect');
  if (!field(req, 'new_password')) return fail(res, 'Please enter a new password');
  if (field(req, 'new_password') !== field(req, 'repeat_password')) return fail(res, 'Passwords do not match');
  store.setPassword(req.user, field(req, 'new_password'));
  ok(res, 'Password changed successfully');
});

// The ranks the user has held, newest first; the one held now is marked current_rank 1.
router.post('/rank/history/list/', requireUser({ data: [] }), (req, res) => {
  const held = req.user.rank_history || [{ rank: profileJson(req.user).rank_name, rank_date: req.user.date_joined }];
  ok(res, 'Rank history', held.slice().reverse().map((r, i) => ({ ...r, current_rank: i === 0 ? 1 : 0 })));
});

// Another user's submitted questions, newest first, paged.
router.post('/user/questions/list/', requireUser({ questions_list: [], total: 0 }), (req, res) => {
  const { questionJson } = require('./questions');
  const user = store.findById(field(req, 'user_id'));
  if (!user) return fail(res, 'User not found', { questions_list: [], total: 0 });
  const list = store.questionsOf(user.id).filter((q) => q.is_submitted === '1').sort((a, b) => b.id - a.id);
  const limit = Math.max(1, Number(field(req, 'limit')) || 10);
  const page = Math.max(1, Number(field(req, 'page')) || 1);
  ok(res, 'Questions', {
    questions_list: list.slice((page - 1) * limit, page * limit).map((q) => questionJson(q, req.user)),
    total: list.length,
  });
});

// The ratings my answers got from the askers (review/save/), newest first, paged.
router.post('/rating/list/', requireUser({ rating_list: [], total: 0 }), (req, res) => {
  const person = (u) => ({ id: u.id, username: u.username, first_name: u.first_name, last_name: u.last_name,
    image: u.image || '', is_follow: social.isFollowing(req.user.id, u.id), live: false, q_rating_avg: 0, t_rating_avg: 0,
    rank_name: u.rank_name || 'Zury', role: u.role || 'Zury', status: u.activated ? '1' : '0', is_deleted: Boolean(u.deleted) });
  const list = [];
  for (const q of store.questions) {
    for (const a of q.answers) {
      if (String(a.user_id) !== String(req.user.id) || !a.q_rating_avg) continue;
      list.push({ id: a.id, question: q.id, question_text: q.question, question_status: q.status, status: '1',
        q_rating: String(a.q_rating_avg), q_comment: a.q_rating_comment || '', q_created_at: a.created_at,
        t_rating: a.t_rating_avg || 0, t_comment: '', t_created_at: a.created_at,
        question_user: person(store.findById(q.user_id)), user: person(req.user) });
    }
  }
  list.reverse();
  const limit = Math.max(1, Number(field(req, 'limit')) || 10);
  const page = Math.max(1, Number(field(req, 'page')) || 1);
  ok(res, 'Ratings', { rating_list: list.slice((page - 1) * limit, page * limit), total: list.length });
});

// list_type 6: the users I have blocked (likes/list/ Results rows, with the user nested).
router.post('/likes/list/', (req, res, next) => {
  if (field(req, 'list_type') !== '6') return next();
  const me = store.userByKey(apiKey(req));
  if (!me) return fail(res, 'Your session has expired. Please log in again.', { count: 0, result: [] });
  const result = social.blocked(me.id).map(store.findById).filter(Boolean).map((u) => {
    const p = profileJson(u, me);
    const user = { id: u.id, username: u.username, first_name: u.first_name, last_name: u.last_name,
      image: p.image, rank_name: p.rank_name, role: p.role, status: p.status, is_follow: social.isFollowing(me.id, u.id),
      is_deleted: Boolean(u.deleted), live: false, q_rating_avg: 0, t_rating_avg: 0, vip_membership: false };
    return { ...user, user, created_at: '', like_type: '6' };
  });
  ok(res, 'Blocked users', { count: result.length, result });
});

// The mean of the ratings the user's answers got (0 while none), shown on the profile.
router.qualityAvg = (userId) => {
  const got = store.questions.flatMap((q) => q.answers)
    .filter((a) => String(a.user_id) === String(userId) && a.q_rating_avg).map((a) => a.q_rating_avg);
  return got.length ? got.reduce((x, y) => x + y, 0) / got.length : 0;
};

module.exports = router;
