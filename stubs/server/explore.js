// Stands in for the backend's Explore feed (explore/ in network/ApiInterface.kt): every user's
// submitted questions that are not private (privacy_type "1"), open to signed-out callers.
//   category_ids       one category id or several ("" for all)
//   filter_by          "1" Live: pending live or scheduled hearings; "3" Verdict: status "5"
//   search, filter_search, sort_by   as in the other question lists (questions.js)
//   swap_question_ids  ids the app already shows, left out of the answer
//   page, limit        10 a page unless the app sends a limit
// Questions of users the viewer blocked, or who blocked the viewer, are left out; likes,
// comments and the viewer's reports show in each row (questions.js questionJson).
'use strict';

const express = require('express');
const store = require('./store');
const { ok, fail, field, apiKey } = require('./reply');
const { questionJson, expire, filtered, sorted, searched } = require('./questions');
const social = require('./social');

const router = express.Router();
const ids = (s) => String(s || '').split(/[^0-9]+/).filter((x) => x !== '');

router.post('/explore/', (req, res) => {
  const key = apiKey(req);
  const viewer = key ? store.userByKey(key) : undefined;
  if (key && !viewer) return fail(res, 'Your session has expired. Please log in again.', { questions_list: [] });
  const categories = ids(field(req, 'category_ids'));
  const shown = new Set(ids(field(req, 'swap_question_ids')));
  const kind = field(req, 'filter_by');
  let list = store.questions.filter((q) => q.is_submitted === '1' && q.privacy_type !== '1').map(expire)
    .filter((q) => q.status !== '0' && !shown.has(String(q.id))
      && (!categories.length || categories.includes(String(q.category_id)))
      && (!viewer || !(social.isBlocked(viewer.id, q.user_id) || social.isBlocked(q.user_id, viewer.id))));
  if (kind === '1') {
    list = list.filter((q) => q.status === '1' && (q.is_live === '1' || q.live_z11 === '1' || q.schedule_time !== ''));
  } else if (kind === '3') {
    list = list.filter((q) => q.status === '5');
  }
  list = sorted(filtered(searched(list, field(req, 'search')), field(req, 'filter_search')), field(req, 'sort_by'));
  const limit = Number(field(req, 'limit')) || 10;
  const page = Math.max(1, Number(field(req, 'page')) || 1);
  ok(res, 'Question list', {
    questions_list: list.slice((page - 1) * limit, page * limit).map((q) => questionJson(q, viewer)),
    total: list.length,
  });
});

module.exports = router;
