// Stands in for the backend's question endpoints in network/ApiInterface.kt: categories
// (category/), candidate judges (user/userList/, swap/user/), asking (question/save/, ask/again/),
// joint options (option/save/, option/delete/), invite links (question/assignuser/), the
// question's detail and status (question/detail/, question/status/change/), the judge's lists
// and answers (question/pending_question, answer/save/) and the owner's lists (myquestion/).
// Uploaded files are served back at GET /api/files/<name>, a verdict's certificate at
// GET /api/certificate/<question id>.
// Exports beside the router: detailJson(question, viewer) (QuestionDetailResponse's data) and
// questionJson(question, viewer, subjectId) (one row of the question lists).
'use strict';

const express = require('express');
const store = require('./store');
const sockets = require('./sockets');
const { ok, fail, field, apiKey, requireUser } = require('./reply');
const { profileJson } = require('./onboarding');

const router = express.Router();

// Likes, follows, blocks and the wallet live in social.js, comments in their own module, the live
// hearings' audience in live.js; each is read only if it is there.
function peer(name, ...args) {
  for (const mod of ['./social', './comments', './live']) {
    let m;
    try { m = require(mod); } catch (e) { if (e.code === 'MODULE_NOT_FOUND') continue; throw e; }
    if (typeof m[name] === 'function') return m[name](...args);
  }
  return undefined;
}

// "7 ,12 ,30", "7, 12" or "[7,12]" -> ['7', '12', '30'].
const ids = (s) => String(s || '').split(/[^0-9]+/).filter((x) => x !== '');
function jsonArray(s) {
  try {
    const v = JSON.parse(s);
    return Array.isArray(v) ? v : [];
  } catch { return []; }
}
const str = (v) => (v === undefined || v === null ? '' : String(v));
const now = () => new Date().toISOString();

function paged(req, list) {
  const limit = Number(field(req, 'limit')) || list.length || 1;
  const page = Math.max(1, Number(field(req, 'page')) || 1);
  return list.slice((page - 1) * limit, page * limit);
}

// The viewer when an api key is given (checked), else undefined; false for a stale key.
function optionalViewer(req) {
  const key = apiKey(req);
  if (!key) return undefined;
  return store.userByKey(key) || false;
}

// ---------------------------------------------------------------- JSON shapes

const userJson = (u) => {
  const p = profileJson(u);
  return {
    id: u.id, username: u.username, first_name: u.first_name, last_name: u.last_name, image: '',
    rank_name: p.rank_name, role: p.role, status: p.status, is_deleted: false, is_follow: false,
  };
};
const nobody = { id: 0, username: '', first_name: '', last_name: '', image: '', rank_name: '',
  role: '', status: '0', is_deleted: false, is_follow: false };

// A candidate judge (zudgeList.Userslist, SwapModel.Data): the profile with the viewer's follow.
function candidateJson(u, viewer) {
  return {
    ...profileJson(u, viewer),
    live_hearing_price: Number(u.live_hearing_price || 0),
    is_follow: Boolean(viewer && peer('isFollowing', viewer.id, u.id)),
  };
}

const isFilled = (o) => (o.option_text || o.image || o.video ? '1' : '0');

function optionJson(q, o) {
  const count = q.answers.filter((a) => String(a.option_id) === String(o.id)).length;
  const owner = store.findById(o.user_id);
  return {
    id: o.id, question: q.id, option_no: o.option_no, option_text: o.option_text,
    image: o.image, video: o.video, video_thumb: o.video_thumb, status: o.status,
    is_filled: isFilled(o), random_assign_option: q.random_assign_option,
    opt_percentage: q.answers.length ? Math.round((10000 * count) / q.answers.length) / 100 : 0,
    user: owner ? userJson(owner) : nobody,
  };
}

function assignedJson(q, a, viewer) {
  const u = store.findById(a.user_id);
  return {
    ...candidateJson(u, viewer),
    assigned_user_status: a.status,
    url: a.url,
    user_exp_time: new Date(Date.parse(a.assigned_at) + Number(q.max_time || 0) * 60000).toISOString(),
  };
}

function answerJson(a, viewer) {
  const u = store.findById(a.user_id);
  return {
    id: a.id, comment: a.comment, option_no: a.option_no, option_id: a.option_id,
    is_anonymous: a.is_anonymous, status: '1', created_at: a.created_at, q_rating_comment: a.q_rating_comment || '',
    t_rating_avg: 0, q_rating_avg: a.q_rating_avg || 0,
    likes_count: peer('likeCount', '2', a.id) || 0,
    is_like: viewer && peer('isLiked', '2', a.id, viewer.id) ? 1 : 0,
    comment_count: peer('commentCount', '2', a.id) || 0,
    user: userJson(u),
  };
}

// One question as both QuestionsDetail and the list rows (zzQuestions.Questions,
// myQuestions.Questions) read it. subjectId: whose assignment myzz_question_status and exp_time
// describe (the judge of a My ZZ list); the viewer by default.
function questionJson(q, viewer, subjectId) {
  const owner = store.findById(q.user_id);
  const mine = store.assignmentOf(q, subjectId || (viewer && viewer.id));
  const answered = q.assigned.filter((a) => a.status === '4').length;
  const category = store.findCategory(q.category_id);
  return {
    id: q.id, question: q.question, image: q.image, video: q.video, video_thumb: q.video_thumb,
    category: category ? category.name : '', category_id: q.category_id,
    question_for: q.question_for, question_type: q.question_type, privacy: q.privacy_type,
    // The app draws a pending question as "1" Scheduled (a schedule time) or "2" Pending.
    question_status: q.status === '1' && !q.schedule_time ? '2' : q.status, status: q.status, is_submitted: q.is_submitted,
    myzz_question_status: mine ? mine.status : '',
    is_live: q.is_live, live_z11: q.live_z11, schedule_time: q.schedule_time,
    max_time: Number(q.max_time || 0), created_at: q.created_at, updated_at: q.updated_at,
    exp_time: mine ? mine.assigned_at : (q.submitted_at || q.created_at),
    call_end_time: q.call_end_time || '', call_finish: false, call_joined: q.call_joined || 0, is_recorded: 0,
    recorded_url: '', audience_count: String((peer('audience', q.id) || []).length), extend: q.extend || 0, is_active: q.status !== '0',
    random_assign_option: q.random_assign_option, t_invite_users: Number(q.t_invite_users || 0),
    is_answer_pending: mine && mine.status === '1' ? 1 : 0,
    is_option_pending: q.options.some((o) => isFilled(o) === '0') ? 1 : 0,
    like_count: peer('likeCount', '0', q.id) || 0,
    is_like: viewer && peer('isLiked', '0', q.id, viewer.id) ? 1 : 0,
    comment_count: peer('commentCount', '0', q.id) || 0,
    comments: [], likes: [],
    rating_count: 0, rating_avg: 0, q_rating_avg: 0, t_rating_avg: 0, tokens_earned: 0,
    is_reported: Boolean(viewer && peer('isReported', viewer.id, q.id, '0')),
    reported: viewer && peer('isReported', viewer.id, q.id, '0') ? 1 : 0,
    zertificate: q.status === '5' ? q.base_url + '/api/certificate/' + q.id : '',
    answer_perc: q.assigned.length ? Math.round((10000 * answered) / q.assigned.length) / 100 : 0,
    option: q.options.map((o) => optionJson(q, o)),
    assigned_users: q.assigned.map((a) => assignedJson(q, a, viewer)),
    assigned_users_count: q.assigned.length,
    user: owner ? { ...profileJson(owner, viewer || undefined), is_deleted: false } : nobody,
  };
}

// QuestionDetailResponse's data.
function detailJson(q, viewer, limit) {
  const answers = q.answers.map((a) => answerJson(a, viewer));
  return {
    answers: Number(limit) > 0 ? answers.slice(0, Number(limit)) : answers,
    assigned_users: q.assigned.map((a) => assignedJson(q, a, viewer)),
    assigned_users_count: q.assigned.length,
    questions_detail: questionJson(q, viewer),
  };
}

// ---------------------------------------------------------------- rules

// Credits a question costs: a Zudge 1 each (plus the live hearing price when live), a Zury panel
// 1 per member except up to 9 members for 24 hours (free), a random question nothing.
function cost(questionFor, judges, maxTime, isLive, size = judges.length) {
  if (questionFor === '1') return size <= 9 && Number(maxTime) === 1440 ? 0 : size;
  if (questionFor === '0') {
    return judges.reduce((sum, u) => sum + 1 + (isLive === '1' ? Number(u.live_hearing_price || 0) : 0), 0);
  }
  return 0;
}

// Debits what the question costs beyond what it was already charged; false when short.
function charge(q, user) {
  const judges = q.assigned.map((a) => store.findById(a.user_id));
  const due = cost(q.question_for, judges, q.max_time, q.is_live) - q.charged;
  if (due <= 0) return true;
  const paid = peer('debit', user, due);
  if (paid === false || (paid === undefined && Number(user.credits || 0) < due)) return false;
  if (paid === undefined) user.credits = Number(user.credits || 0) - due;
  q.charged += due;
  return true;
}

// The verdict comes when nobody assigned is still pending and someone answered; a random
// question reaches it once its option is picked.
function settle(q) {
  if (q.status !== '1' || q.is_submitted !== '1') return;
  const done = q.question_for === '2'
    ? q.random_assign_option !== ''
    : q.assigned.length > 0 && !q.assigned.some((a) => a.status === '1') && q.answers.length > 0;
  if (done) {
    q.status = '5';
    q.verdict_at = now();
  }
}

// A judge who let max_time (minutes) pass without answering has expired (not for live or
// scheduled hearings).
function expire(q) {
  if (q.status !== '1' || q.schedule_time || q.live_z11 === '1' || Number(q.max_time) < 5) return q;
  for (const a of q.assigned) {
    if (a.status === '1' && Date.parse(a.assigned_at) + Number(q.max_time) * 60000 < Date.now()) a.status = '2';
  }
  settle(q);
  return q;
}

// Users offered as judges or friends, from the userList/swap filters.
function candidates(req, viewer) {
  const f = (name) => field(req, name);
  const subject = store.findById(f('user_id')) || viewer;
  // assigned_users is the panel size the screens ask for (Zury 9/19/99, the friend list 9), not ids.
  const excluded = new Set([...ids(f('swap_users_ids')), String(viewer.id)]);
  const search = f('search').toLowerCase();
  const since = Date.now() - 72 * 3600 * 1000;
  let list = store.users.filter((u) => u.activated && !excluded.has(String(u.id))
    && !peer('isBlocked', viewer.id, u.id) && !peer('isBlocked', u.id, viewer.id));
  if (f('user_type') === '3') list = list.filter((u) => str(u.accept_zudge_que) !== '0');
  if (f('user_type') === '2') list = list.filter((u) => str(u.accept_zury_que) !== '0');
  if (f('live_z11') === '1') list = list.filter((u) => str(u.accept_zudge_live_que) !== '0');
  const following = f('following') === '1';
  const followers = f('followers') === '1';
  if (following || followers) {
    list = list.filter((u) => (following && peer('isFollowing', subject.id, u.id))
      || (followers && peer('isFollowing', u.id, subject.id)));
  }
  // A user who has chosen interests is offered only for those categories.
  const category = f('category_id');
  if (category) {
    list = list.filter((u) => !(u.interests || []).length || u.interests.map(String).includes(category));
  }
  if (f('activity_72_filter') === '1') list = list.filter((u) => u.last_login && Date.parse(u.last_login) >= since);
  if (search) {
    list = list.filter((u) => [u.username, u.first_name, u.last_name]
      .some((s) => str(s).toLowerCase().includes(search)));
  }
  if (f('is_random') === '1') list = list.map((u) => [Math.random(), u]).sort((a, b) => a[0] - b[0]).map((x) => x[1]);
  return list;
}

// Filter codes of the list screens: 0 All, 1 Zury, 2 Zudge, 3 Live Hearing, 4 Likes >= 10,
// 5 Likes < 10, 6 Comments >= 10, 7 Comments < 10, 8 live (the live screen's next hearings).
function filtered(list, filter) {
  const likes = (q) => peer('likeCount', '0', q.id) || 0;
  const comments = (q) => peer('commentCount', '0', q.id) || 0;
  const test = {
    1: (q) => q.question_for === '1', 2: (q) => q.question_for === '0', 3: (q) => q.is_live === '1',
    4: (q) => likes(q) >= 10, 5: (q) => likes(q) < 10, 6: (q) => comments(q) >= 10,
    7: (q) => comments(q) < 10, 8: (q) => q.is_live === '1',
  }[filter];
  return test ? list.filter(test) : list;
}

// Sort codes: 0 Latest, 1 Oldest, 2/3 likes high/low, 4/5 comments high/low.
function sorted(list, sortBy) {
  const key = {
    2: (q) => -(peer('likeCount', '0', q.id) || 0), 3: (q) => peer('likeCount', '0', q.id) || 0,
    4: (q) => -(peer('commentCount', '0', q.id) || 0), 5: (q) => peer('commentCount', '0', q.id) || 0,
  }[sortBy];
  const out = list.slice().sort((a, b) => (sortBy === '1' ? a.id - b.id : b.id - a.id));
  return key ? out.sort((a, b) => key(a) - key(b)) : out;
}

const searched = (list, search) => (search
  ? list.filter((q) => q.question.toLowerCase().includes(search.toLowerCase())) : list);

// Stores the multipart file sent under the part name an option or question names ("image_1").
function fileUrl(req, part) {
  if (!part) return '';
  if (/^https?:\/\//.test(part)) return part;
  const file = (req.files || []).find((x) => x.fieldname === part);
  if (!file) return '';
  return base(req) + '/api/files/' + encodeURIComponent(store.addFile(file));
}
const base = (req) => req.protocol + '://' + req.get('host');

// Options from the options JSON: new ones added, ones with a known id or option_no updated.
function saveOptions(req, q, list, viewer) {
  for (const item of list) {
    const o = q.options.find((x) => (item.id && String(x.id) === String(item.id))
      || (item.option_no && String(x.option_no) === String(item.option_no)));
    const media = {};
    for (const k of ['image', 'video', 'video_thumb']) {
      const url = fileUrl(req, str(item[k]));
      if (url) media[k] = url;
    }
    const fields = { ...media };
    if (str(item.option_text) !== '') fields.option_text = str(item.option_text);
    if (str(item.unique_key) !== '') fields.unique_key = str(item.unique_key);
    if (ids(item.user_id).length) fields.user_id = Number(ids(item.user_id)[0]);
    if (o) Object.assign(o, fields);
    else {
      store.addOption(q, {
        user_id: item.unique_key && !fields.user_id ? 0 : viewer.id,
        ...(item.option_no ? { option_no: str(item.option_no) } : {}), ...fields,
      });
    }
  }
}

function assignAll(q, userIds) {
  for (const id of userIds) {
    const u = store.findById(id);
    if (!u || u.id === q.user_id) continue;
    const a = store.assignmentOf(q, id);
    if (a && a.status !== '2' && a.status !== '3') continue;
    store.assign(q, u);
    if (q.is_submitted === '1') sockets.assigned(u);
  }
}

function addInvites(q, list) {
  for (const item of list) {
    const key = str(item.unique_key);
    if (key && !q.invites.some((i) => i.unique_key === key)) q.invites.push({ unique_key: key, url: str(item.url), user_id: 0 });
  }
}

// ---------------------------------------------------------------- routes

router.get('/files/:name', (req, res) => {
  const file = store.fileByName(req.params.name);
  if (!file) return res.status(404).end();
  res.type(file.mimetype || 'application/octet-stream').send(file.buffer);
});

router.get('/certificate/:id', (req, res) => {
  const q = store.findQuestion(req.params.id);
  if (!q || q.status !== '5') return res.status(404).end();
  const top = q.options.map((o) => optionJson(q, o)).sort((a, b) => b.opt_percentage - a.opt_percentage)[0];
  const owner = store.findById(q.user_id);
  res.type('text/plain').send('Certificate of verdict\nQuestion #' + q.id + ': ' + q.question
    + '\nAsked by ' + owner.username + '\nVerdict: option ' + (top ? top.option_no + ' "' + top.option_text
      + '" (' + top.opt_percentage + '%)' : '-') + '\nGiven ' + q.verdict_at + '\n');
});

// Open to signed-out callers; isInterested is the viewer's.
router.post('/category/', (req, res) => {
  const viewer = optionalViewer(req);
  if (viewer === false) return fail(res, 'Your session has expired. Please log in again.');
  const search = field(req, 'search').toLowerCase();
  const list = store.categories.filter((c) => c.name.toLowerCase().includes(search)).map((c) => ({
    id: c.id, name: c.name, icon: c.icon || '', status: '1', is_active: true,
    created_at: '2024-01-01T00:00:00',
    isInterested: viewer && (viewer.interests || []).map(String).includes(String(c.id)) ? '1' : '0',
  }));
  res.json({ code: 1, error: 0, is_allow: true, msg: 'Category list', data: { list: paged(req, list), total: list.length } });
});

router.post('/user/userList/', requireUser({ total: 0, credits: 0, userslist: [] }), (req, res) => {
  const list = candidates(req, req.user);
  const page = paged(req, list);
  const f = (name) => field(req, name);
  const zury = f('user_type') === '2';
  ok(res, 'User list', {
    total: list.length,
    credits: cost(zury ? '1' : '0', page.slice(0, 1), f('max_time'), f('live_z11') === '1' ? '1' : '0',
      zury ? Number(f('limit')) || page.length : 1),
    userslist: page.map((u) => candidateJson(u, req.user)),
  });
});

// One replacement judge for a swiped one.
router.post('/swap/user/', requireUser(), (req, res) => {
  const u = candidates(req, req.user)[0];
  if (!u) return fail(res, 'No more users available to swap');
  ok(res, 'User swapped', candidateJson(u, req.user));
});

// Creates a question, or with id updates the viewer's question: empty parts leave the stored
// values. The chosen user_ids are assigned (a declined or expired one is replaced), invites
// kept; is_submitted 1 publishes it and debits its cost.
router.post('/question/save/', requireUser(), (req, res) => {
  const f = (name) => field(req, name);
  let q = f('id') ? store.findQuestion(f('id')) : undefined;
  if (f('id') && !q) return fail(res, 'Question not found');
  if (q && q.user_id !== req.user.id) return fail(res, 'You can only change your own question');
  if (q && q.status === '0') return fail(res, 'This question has been cancelled');
  const options = jsonArray(f('options'));
  if (!q) {
    if (!f('question') && !(req.files || []).some((x) => x.fieldname === 'question_image' || x.fieldname === 'question_video')) {
      return fail(res, 'Please enter question');
    }
    // A joint question's draft (is_submitted 0) starts with the one option a friend is invited into.
    if (options.length < 2 && f('is_submitted') !== '0') return fail(res, 'Please enter at least two options');
  }
  const judges = ids(f('user_ids')).map(store.findById).filter((u) => u && u.id !== req.user.id);
  const draft = {
    ...(q || { question_for: f('question_for') || '0', assigned: [], charged: 0, max_time: 1440, is_live: '0' }),
  };
  for (const k of ['question_for', 'question_type', 'privacy_type', 'category_id', 'question', 'is_live',
    'schedule_time', 'live_z11', 'max_time', 'random_assign_option']) if (f(k) !== '') draft[k] = f(k);
  // The cost check comes first, so a refused question stores nothing.
  if (f('is_submitted') === '1' || draft.is_submitted === '1') {
    const all = [...draft.assigned.filter((a) => a.status !== '2' && a.status !== '3')
      .map((a) => store.findById(a.user_id)), ...judges.filter((u) => !store.assignmentOf(draft, u.id))];
    if (cost(draft.question_for, all, draft.max_time, draft.is_live) - draft.charged > Number(req.user.credits || 0)) {
      return fail(res, 'Insufficient Credits');
    }
  }
  if (!q) q = store.createQuestion({ user_id: req.user.id, base_url: base(req) });
  Object.assign(q, draft, { updated_at: now() });
  if (f('t_invite_users') !== '') q.t_invite_users = Number(f('t_invite_users')) || 0;
  for (const [k, part] of [['image', 'question_image'], ['video', 'question_video'], ['video_thumb', 'video_thumb']]) {
    const url = fileUrl(req, part);
    if (url) q[k] = url;
  }
  saveOptions(req, q, options, req.user);
  addInvites(q, jsonArray(f('invite_users')));
  if (judges.length) {
    q.assigned = q.assigned.filter((a) => a.status !== '2' && a.status !== '3');
    assignAll(q, judges.map((u) => u.id));
  }
  if (f('is_submitted') === '1' && q.is_submitted !== '1') {
    q.is_submitted = '1';
    q.submitted_at = now();
    q.assigned.forEach((a) => sockets.assigned(store.findById(a.user_id)));
  }
  if (q.is_submitted === '1') charge(q, req.user);
  settle(q);
  ok(res, 'Question saved successfully', detailJson(q, req.user));
});

// Asks a past question again (its text, options and media) of new judges. The user ids part is
// read as "user_ids", or as "user_ids " with a trailing space.
router.post('/ask/again/', requireUser(), (req, res) => {
  const f = (name) => field(req, name);
  const old = store.findQuestion(f('old_question_id'));
  if (!old || old.user_id !== req.user.id) return fail(res, 'Question not found');
  // A judge named twice (the app's list can repeat a preselected row) counts once.
  const judges = [...new Set(ids(f('user_ids ') || f('user_ids')))].map(store.findById).filter((u) => u && u.id !== req.user.id);
  const submitted = f('is_submitted') !== '0';
  const fields = {
    question_for: old.question_for, question_type: old.question_type, privacy_type: old.privacy_type,
    category_id: old.category_id, question: old.question, image: old.image, video: old.video,
    video_thumb: old.video_thumb, max_time: f('max_time') || old.max_time, is_live: f('is_live') || '0',
    schedule_time: f('schedule_time'), live_z11: f('live_z11') || '0',
  };
  if (submitted && cost(fields.question_for, judges, fields.max_time, fields.is_live) > Number(req.user.credits || 0)) {
    return fail(res, 'Insufficient Credits');
  }
  const q = store.createQuestion({ ...fields, user_id: req.user.id, base_url: base(req) });
  for (const o of old.options) {
    store.addOption(q, { option_no: o.option_no, option_text: o.option_text, image: o.image, video: o.video,
      video_thumb: o.video_thumb, user_id: o.user_id, status: o.status });
  }
  if (f('t_invite_users') !== '') q.t_invite_users = Number(f('t_invite_users')) || 0;
  addInvites(q, jsonArray(f('invite_users')));
  assignAll(q, judges.map((u) => u.id));
  if (submitted) {
    q.is_submitted = '1';
    q.submitted_at = now();
    q.assigned.forEach((a) => sockets.assigned(store.findById(a.user_id)));
    charge(q, req.user);
  }
  ok(res, 'Question asked again', detailJson(q, req.user));
});

// The invited friend fills their joint option (text and/or media).
router.post('/option/save/', requireUser(), (req, res) => {
  const q = store.findQuestion(field(req, 'question_id'));
  if (!q || q.status === '0') return fail(res, 'Question not found');
  const item = jsonArray(field(req, 'options'))[0] || {};
  const o = q.options.find((x) => String(x.option_no) === str(item.option_no))
    || q.options.find((x) => String(x.user_id) === String(req.user.id) && isFilled(x) === '0');
  if (!o || (String(o.user_id) !== String(req.user.id) && q.user_id !== req.user.id)) {
    return fail(res, 'This option is not yours to fill');
  }
  const fields = { option_text: str(item.option_text) };
  for (const k of ['image', 'video', 'video_thumb']) fields[k] = fileUrl(req, str(item[k]));
  if (!fields.option_text && !fields.image && !fields.video) {
    return fail(res, 'Please write text or choose an image or video');
  }
  Object.assign(o, fields, { status: '1' });
  q.updated_at = now();
  ok(res, 'Option saved successfully', {});
});

router.post('/option/delete/', requireUser(), (req, res) => {
  const q = store.findQuestion(field(req, 'question_id'));
  if (!q || q.user_id !== req.user.id) return fail(res, 'Question not found');
  const i = q.options.findIndex((o) => String(o.option_no) === field(req, 'option_no'));
  if (i < 0) return fail(res, 'Option not found');
  if (q.answers.length) return fail(res, 'This question has answers already');
  q.options.splice(i, 1);
  ok(res, 'Option deleted successfully', {});
});

// An invite link's key: type 1 takes a joint option (option_no), type 0 a judge's seat.
router.post('/question/assignuser/', requireUser(), (req, res) => {
  const f = (name) => field(req, name);
  const key = f('unique_key');
  const q = (f('question_id') && store.findQuestion(f('question_id')))
    || store.questions.find((x) => x.invites.some((i) => i.unique_key === key) || x.options.some((o) => o.unique_key === key));
  if (!q || !key) return fail(res, 'This invite link is not valid');
  if (q.user_id === req.user.id) return fail(res, 'You can\'t accept your own invite');
  if (q.status === '0') return fail(res, 'This question has been cancelled');
  if (f('type') === '1') {
    const o = q.options.find((x) => x.unique_key === key) || q.options.find((x) => x.option_no === f('option_no'));
    if (!o) return fail(res, 'This invite link is not valid');
    if (o.user_id && o.user_id !== q.user_id && o.user_id !== req.user.id) return fail(res, 'This option has already been taken');
    o.user_id = req.user.id;
  } else if (q.status !== '5') {
    const invite = q.invites.find((i) => i.unique_key === key);
    if (!invite) return fail(res, 'This invite link is not valid');
    if (invite.user_id && invite.user_id !== req.user.id) return fail(res, 'This invite link has already been used');
    if (!invite.user_id) {
      invite.user_id = req.user.id;
      store.assign(q, req.user, invite.url || f('url'));
      if (q.is_submitted === '1') sockets.assigned(req.user);
    }
  }
  q.updated_at = now();
  ok(res, 'Invite accepted', detailJson(q, req.user));
});

router.post('/question/detail/', (req, res) => {
  const viewer = optionalViewer(req);
  if (viewer === false) return fail(res, 'Your session has expired. Please log in again.');
  const q = store.findQuestion(field(req, 'question_id'));
  if (!q) return fail(res, 'Question not found');
  ok(res, 'Question detail', detailJson(expire(q), viewer, field(req, 'limit')));
});

// status 0: the owner cancels; 3: an assigned judge declines; 1/2 with option_id: the invited
// friend accepts or rejects their joint option.
router.post('/question/status/change/', requireUser(), (req, res) => {
  const q = store.findQuestion(field(req, 'question_id'));
  if (!q) return fail(res, 'Question not found');
  const status = field(req, 'status');
  const optionId = field(req, 'option_id');
  if (q.status === '0') return fail(res, 'This question has already been cancelled');
  if (q.status === '5') return fail(res, 'This question already has its verdict');
  if (optionId) {
    const o = q.options.find((x) => String(x.id) === optionId);
    if (!o || String(o.user_id) !== String(req.user.id) || !['1', '2'].includes(status)) {
      return fail(res, 'You can\'t change this option');
    }
    o.status = status;
    q.updated_at = now();
    return ok(res, status === '1' ? 'Accepted' : 'Rejected');
  }
  if (status === '0' && q.user_id === req.user.id) {
    q.status = '0';
    q.updated_at = now();
    return ok(res, 'Question cancelled successfully');
  }
  const mine = store.assignmentOf(q, req.user.id);
  if (status === '3' && mine) {
    if (mine.status !== '1') return fail(res, 'This question is no longer pending for you');
    mine.status = '3';
    q.updated_at = now();
    settle(q);
    return ok(res, 'Question declined');
  }
  fail(res, 'You can\'t change this question\'s status');
});

// question_status 1: the viewer's pending questions (clears the My ZZ badge), 2: the viewer's
// history (answered, declined, expired, or closed), 3: user_id's answered verdicts.
router.post('/question/pending_question', requireUser({ questions_list: [], total: 0 }), (req, res) => {
  const type = field(req, 'question_status');
  const subject = type === '3' ? store.findById(field(req, 'user_id')) : req.user;
  if (!subject) return fail(res, 'User not found', { questions_list: [], total: 0 });
  const status = (q) => store.assignmentOf(q, subject.id).status;
  let list = store.assignedTo(subject.id).filter((q) => q.is_submitted === '1').map(expire);
  if (type === '1') {
    list = list.filter((q) => q.status === '1' && status(q) === '1');
    req.user.myzz_unseen = 0;
  } else if (type === '3') {
    list = list.filter((q) => q.status === '5' && status(q) === '4' && q.privacy_type !== '1');
  } else {
    list = list.filter((q) => q.status !== '1' || status(q) !== '1');
  }
  list = sorted(filtered(searched(list, field(req, 'search')), field(req, 'filter_by')), field(req, 'sort_by'));
  ok(res, 'Question list', {
    questions_list: paged(req, list).map((q) => questionJson(q, req.user, subject.id)),
    total: list.length,
    next_page: (Math.max(1, Number(field(req, 'page')) || 1)) + 1,
  });
});

router.post('/answer/save/', requireUser(), (req, res) => {
  const q = store.findQuestion(field(req, 'question_id'));
  if (!q || q.status === '0') return fail(res, 'Question not found');
  const mine = store.assignmentOf(q, req.user.id);
  if (!mine || mine.status !== '1' || q.status !== '1') return fail(res, 'This question is not pending for you');
  const o = q.options.find((x) => String(x.id) === field(req, 'option_id'));
  if (!o) return fail(res, 'Please choose an option');
  const answer = store.addAnswer(q, {
    user_id: req.user.id, option_id: o.id, option_no: o.option_no, comment: field(req, 'comment'),
    is_anonymous: field(req, 'is_anonymous') || '0',
  });
  mine.status = '4';
  mine.answered_at = answer.created_at;
  q.updated_at = now();
  settle(q);
  ok(res, 'Answer submitted successfully', { id: answer.id, question_id: q.id, option_id: o.id });
});

// filter_by: 0 All, 1 Scheduled, 2 Pending, 3 Joint by me, 4 Joint by others, 5 Verdict,
// 6 Cancelled; filter_search, sort_by and search as in the other lists.
router.post('/myquestion/', requireUser({ questions_list: [] }), (req, res) => {
  const subject = store.findById(field(req, 'user_id')) || req.user;
  const own = store.questionsOf(subject.id).filter((q) => q.is_submitted === '1').map(expire);
  const scheduled = (q) => q.schedule_time !== '';
  let list = {
    1: () => own.filter((q) => q.status === '1' && scheduled(q)),
    2: () => own.filter((q) => q.status === '1' && !scheduled(q)),
    3: () => own.filter((q) => q.question_type === '1'),
    4: () => store.jointWith(subject.id).filter((q) => q.is_submitted === '1'),
    5: () => own.filter((q) => q.status === '5'),
    6: () => own.filter((q) => q.status === '0'),
  }[field(req, 'filter_by')];
  list = list ? list() : own;
  list = sorted(filtered(searched(list, field(req, 'search')), field(req, 'filter_search')), field(req, 'sort_by'));
  ok(res, 'Question list', {
    questions_list: paged(req, list).map((q) => questionJson(q, req.user)),
    total: list.length,
  });
});

module.exports = router;
Object.assign(module.exports, { questionJson, detailJson, candidates, candidateJson, cost, expire, filtered, sorted, searched, fileUrl });
